/*
 * Fills a LazyList with the music screen. It adds a header item and a sticky header, then one body
 * chosen from the MusicScreenState flags, then two closing items. The body is a loading item, or
 * else rows of two built from custom playlists, previously played activities or the passed items.
 * invoke has to be called with the LazyListScope receiver of a LazyColumn's content lambda.
 */
package level.game.feature_music.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import level.game.feature_festival.presentation.ScreenLambda
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import unnamed.HeaderItemContent
import unnamed.LazyItemContent

class MusicListBuilder(
    private val eventHelper: EventHelper,
    private val levelContext: LevelContext,
    private val items: List<ActivityResponse>,
    private val spacing: Float,
    private val musicState: MusicScreenState,
    private val typography: Typography,
    private val onSearchEvent: (MusicScreenEvents) -> Unit,
    private val cardWidth: Float,
    private val cardSpacing: Float,
    private val onItemSelected: (MusicScreenEvents) -> Unit,
    private val onRemoveItem: (Any) -> Unit,
    private val listState: LazyListState,
    private val headerContent: (ActivityResponse, String, String) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @OptIn(ExperimentalFoundationApi::class)
    operator fun invoke(scope: LazyListScope, values: PaddingValues) {
        // true when the user is not on the free tier
        val isFreeUser = levelContext.userType.value != LevelUserType.FREE
        // One MusicTopBarSlot, built from headerContent and 0, is shared by the header item, the
        // continue-playing rows and the default activity rows.
        val onActivityClick = MusicTopBarSlot(headerContent, 0)
        // Wraps onDismiss so it fits the () -> Unit banner callback that MusicActivityRowItem
        // takes.
        val onBannerClick = { onDismiss() }
        scope.item {
            HeaderItemContent(listState, musicState, spacing, typography, onActivityClick, 2).invoke()
        }
        // stickyHeader needs ExperimentalFoundationApi, which is why invoke carries the opt-in.
        // The header stays pinned at the top while the rows below it scroll.
        scope.stickyHeader {
            ScreenLambda(
                listState,
                musicState,
                onItemSelected,
                eventHelper,
                isFreeUser
            ).invoke()
        }
        scope.item { BelowHeaderItem() }
        // The flags are checked in order, so isLoading wins over showPlaylist and showPlaylist
        // wins over showContinuePlaying. Only one body is emitted per call.
        if (musicState.isLoading) {
            scope.item { LoadingItem() }
        } else if (musicState.showPlaylist) {
            // chunked(2) pairs the playlists, and an odd count leaves a final row of one. For
            // example, 5 playlists give rows of 2, 2 and 1.
            val rows = musicState.customPlaylists.chunked(2)
            rows.forEach { rowPlaylist ->
                scope.item {
                    LazyItemContent(rowPlaylist, cardWidth, cardSpacing, onRemoveItem, 4).invoke()
                }
            }
        } else if (musicState.showContinuePlaying) {
            val recents = musicState.previousActivities.chunked(2)
            recents.forEach { rowItems ->
                scope.item {
                    LazyItemContent(rowItems, onActivityClick, cardWidth, cardSpacing, 5).invoke()
                }
            }
        }else {
            val rows = items.chunked(2)
            // index counts rows, not items. With 7 items the rows are numbered 0 to 3, and rows 1
            // and 3 are the ones MusicActivityRowItem may follow with a banner.
            rows.forEachIndexed { index, row ->
                scope.item {
                    // with supplies the MusicActivityRowItem as dispatch receiver, while the
                    // enclosing item lambda supplies the LazyItemScope that its extension invoke
                    // needs.
                    with(
                        MusicActivityRowItem(
                            isFirst= isFreeUser,
                            rowIndex= index,
                            screenState= onBannerClick,
                            activities= row,
                            onActivityClick= onActivityClick,
                            cardSpacing= cardSpacing,
                            cardWidth= cardWidth
                        )
                    ) { invoke() }
                }
            }
        }
        // These two closing items are added in every branch, including while loading.
        scope.item { ListEndItem() }
        scope.item { ListBottomItem() }
    }
}
