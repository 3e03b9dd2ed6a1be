/*
 * Builds the items of a lazy list from the given scope: a header, a category selector, and then
 * either an empty-state item or the favourites content followed by a bottom spacer. All state and
 * callbacks arrive through the constructor and are forwarded unchanged to the composables it adds.
 */
package level.game.feature_favourites.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

internal class FavoritesListContent(
    private val uiState: FavoriteScreenUiState,
    private val selectedIndex: MutableIntState,
    private val categories: MutableState<List<String>>,
    private val eventHelper: EventHelper,
    private val onCategorySelected: (String) -> Unit,
    private val levelContext: LevelContext,
    private val typography: Typography,
    private val width: Float,
    private val height: Float,
    private val rectangleWidth: Float,
    private val rectangleHeight: Float,
    private val onActivityClicked: (ActivityResponse) -> Unit,
    private val onRemovedFromFavs: (ActivityResponse) -> Unit,
    private val startDownload: (ActivityResponse, String, String) -> Unit,
    private val downloadMap: Map<Int, DownloadProgress>,
    private val deleteActivity: (ActivityResponse, String) -> Unit,
    private val onShareActivity: (ActivityResponse, String) -> Unit,
    private val navigateToPremium: () -> Unit,
) : Function2<LazyListScope, PaddingValues, Unit> {
    /**
     * Item order is fixed: header, then category section, then content. Each one is added as a
     * separate lazy item.
     */
    override fun invoke(lazyListScope: LazyListScope, it: PaddingValues) {
        lazyListScope.item {
            FavouritesHeader()
        }

        // selectedIndex and categories are mutable state objects shared with CategorySection. A
        // change made there is seen by every other holder of the same objects.
        lazyListScope.item {
            CategorySection(
                selectedIndex,
                categories,
                eventHelper,
                onCategorySelected
            )
        }

        // Tests only whether any category exists, not whether the selected one has items. A
        // non-empty list with no matching category still reaches FavoritesItemsContent, which then
        // shows no rows.
        if (uiState.favoriteCategories.isEmpty()) {
            lazyListScope.item {
                EmptyFavoritesState(
                    typography
                )
            }
        } else {
            lazyListScope.item {
                // The whole favourites content is a single lazy item, so all its rows are composed
                // together rather than one lazy item per activity.
                FavoritesItemsContent(
                    uiState,
                    width,
                    height,
                    rectangleWidth,
                    rectangleHeight,
                    typography,
                    onActivityClicked,
                    onRemovedFromFavs,
                    eventHelper,
                    startDownload,
                    downloadMap,
                    deleteActivity,
                    onShareActivity,
                    navigateToPremium
                )
            }
            // The 60 dp spacer is added only when content is shown, leaving room after the last
            // row.
            lazyListScope.item {
                Spacer(
                    modifier = Modifier.Companion.height(60.dp)
                )
            }
        }
    }
}
