/*
 * Fills a LazyListScope with rows in one of two modes, fixed by the constructor that built the
 * object. The first constructor (kind 0) adds a greeting, a stats block and a subscription block,
 * separated by TallSpacer rows. The second (kind 1) adds one MyLibraryItem per message, for at
 * most five messages. The six fields are shared by both modes and hold different types in each, so
 * invoke casts them back according to kind.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import level.game.feature_profile.presentation.MyLibraryItem
import level.game.level_core.components.TallSpacer
import level.game.level_core.domain.User
import level.game.level_core.ui.LevelColors
import level.game.feature_my_subscription.presentation.SubscriptionItemLambda

class CancelSubscriptionLazyContent : Function1<LazyListScope, Unit> {
    private val kind: Int
    private val items: Any
    private val colors: Any
    private val stats: Any
    private val startPadding: Float
    private val endPadding: Float

    /**
     * Kind 0: every field holds the argument of the same name.
     */
    constructor(
        user: User,
        colors: LevelColors,
        stats: UserStatsUiState,
        startPadding: Float,
        endPadding: Float
    ) {
        this.kind = 0
        this.items = user
        this.colors = colors
        this.stats = stats
        this.startPadding = startPadding
        this.endPadding = endPadding
    }

    /**
     * Kind 1 reuses the fields: items holds msgList, colors holds onMessageClick, startPadding and
     * endPadding hold itemWidth and itemSpace, and stats holds onAddMessage.
     */
    constructor(
        msgList: List<*>,
        onMessageClick: Function1<*, *>,
        itemWidth: Float,
        itemSpace: Float,
        onAddMessage: Function1<*, *>
    ) {
        this.kind = 1
        this.items = msgList
        this.colors = onMessageClick
        this.startPadding = itemWidth
        this.endPadding = itemSpace
        this.stats = onAddMessage
    }

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val user = items as User
                val colors = colors as LevelColors
                val stats = stats as UserStatsUiState
                // Each item lambda runs within that item's composition, so currentComposer is the
                // item's composer. It is handed to the content object with 0 as the changed flags.
                // The six rows keep a fixed order: greeting, spacer, stats, spacer, subscription
                // block, spacer.
                scope.item { CancelSubscriptionItemContent(kind = 0, payload = user, extra = colors).invoke(this, currentComposer, 0) }
                scope.item { TallSpacer() }
                scope.item { CancelSubscriptionStatsContent(state = stats, kind = 0).invoke(this, currentComposer, 0) }
                scope.item { TallSpacer() }
                scope.item { SubscriptionItemLambda(stats, startPadding, endPadding, 2).invoke(this, currentComposer, 0) }
                scope.item { TallSpacer() }
            }
            else -> {
                // take(5) caps the row count: eight messages give five rows, three give three, and
                // an empty list adds no rows.
                val msgList = (items as List<*>).take(5)
                val onMessageClick = colors as Function1<*, *>
                val itemWidth = startPadding
                val onAddMessage = stats as Function1<*, *>
                val itemSpace = endPadding
                val itemCount = msgList.size
                // Each index from 0 until itemCount maps to msgList[idx], so every lookup stays
                // within the capped list.
                scope.items(
                    count = itemCount,
                    itemContent = { idx ->
                        val msg = msgList[idx]
                        MyLibraryItem(msg, onMessageClick, itemWidth, itemSpace, onAddMessage)
                    }
                )
            }
        }
    }
}
