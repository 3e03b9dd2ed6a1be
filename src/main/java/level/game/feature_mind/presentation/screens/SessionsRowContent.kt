/*
 * Builds the lazy-list items of a session list in one of two layouts, chosen by which constructor
 * was used. Each constructor fixes variant and stores its arguments in shared, loosely typed
 * fields. invoke casts those fields back to the types that constructor stored, so each field is
 * read the way its variant wrote it. The row layout emits one item per session. The see-all layout
 * wraps paired rows between a header item and a footer item.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import level.game.level_core.data.EventHelper
import level.game.utils.see_all.SeeAllFooter
import level.game.utils.see_all.SeeAllHeader
import level.game.utils.see_all.SeeAllRow
import level.game.utils.see_all.SeeAllState

/**
 * Content of a session list.
 * [variant] 0 is the row of the five most recent sessions, 1 is the see-all column laid out in pairs.
 */
class SessionsRowContent : (LazyListScope) -> Unit {
    /**
     * Set only by the constructors, to 0 or 1. invoke treats any value other than 0 as the see-all
     * layout.
     */
    @JvmField val variant: Int
    @JvmField val sessions: List<*>
    /**
     * Holds the session map in the row layout and the SeeAllState in the see-all layout.
     */
    @JvmField val state: Any?
    @JvmField val itemContent: Function3<*, *, *, *>
    /**
     * Holds the second item-content function in the row layout and the EventHelper in the see-all
     * layout.
     */
    @JvmField val secondaryContent: Any?
    @JvmField val horizontalSpacing: Float
    @JvmField val verticalSpacing: Float
    /**
     * Holds the ActivitySelectionCallback in the row layout and the back handler in the see-all
     * layout.
     */
    @JvmField val onSelect: Function<*>
    @JvmField val title: String

    constructor(
        sessions: List<*>,
        sessionMap: Map<*, *>,
        itemContent: Function3<*, *, *, *>,
        secondaryContent: Function3<*, *, *, *>,
        horizontalSpacing: Float,
        verticalSpacing: Float,
        onSelectActivity: ActivitySelectionCallback,
        title: String
    ) {
        variant = 0
        this.sessions = sessions
        state = sessionMap
        this.itemContent = itemContent
        this.secondaryContent = secondaryContent
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        onSelect = onSelectActivity
        this.title = title
    }

    /**
     * See-all form: there is no second content function here, so the EventHelper takes its place
     * in secondaryContent.
     */
    constructor(
        sessions: List<*>,
        seeAllState: SeeAllState,
        eventHelper: EventHelper,
        onBack: Function1<*, *>,
        itemContent: Function3<*, *, *, *>,
        horizontalSpacing: Float,
        verticalSpacing: Float,
        title: String
    ) {
        variant = 1
        this.sessions = sessions
        state = seeAllState
        secondaryContent = eventHelper
        onSelect = onBack
        this.itemContent = itemContent
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        this.title = title
    }

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val sessionMap = state as Map<*, *>
                val secondary = secondaryContent as Function3<*, *, *, *>
                val selectionCallback = onSelect as ActivitySelectionCallback
                // take(5) keeps the first five sessions in list order. A shorter list is shown
                // whole, and an empty one adds no items.
                val recentSessions = sessions.take(5)
                scope.items(recentSessions) { sessionItem ->
                    MindSessionItem(
                        sessionItem,
                        sessionMap,
                        itemContent,
                        secondary,
                        horizontalSpacing,
                        verticalSpacing,
                        selectionCallback,
                        title
                    )
                }
            }
            else -> {
                val seeAllState = state as SeeAllState
                val eventHelper = secondaryContent as EventHelper
                val onBack = onSelect as Function1<*, *>
                // The header item is emitted before the rows and the footer after them, so both
                // frame the list even when it is empty.
                scope.item { SeeAllHeader(seeAllState, eventHelper, onBack) }
                // Sessions are paired into rows, so seven sessions give four rows, the last
                // holding one.
                val rows = sessions.chunked(2)
                scope.items(rows) { rowItems ->
                    SeeAllRow(rowItems, itemContent, horizontalSpacing, verticalSpacing, title)
                }
                scope.item { SeeAllFooter() }
            }
        }
    }
}
