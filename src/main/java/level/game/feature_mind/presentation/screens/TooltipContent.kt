/*
 * Renders one of three list sections chosen by kind, casting primary, secondary and callback to
 * the types that kind expects. Kind 0 draws a raised sorting strip whose horizontally scrolling
 * content comes from SortingListContent. Kind 1 draws a close icon whose click goes through
 * ClickAction. Any other kind draws a coach section title with an optional See All link. If the
 * stored values do not match the types a kind expects, the cast fails when that branch is
 * composed.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import level.game.feature_mantra_meditation.presentation.CallbackWrapper
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.LinkTextStyle
import level.game.level_resources.theme.SectionTitleStyle

class TooltipContent(
    private val primary: Any,
    private val secondary: Any,
    private val callback: Function<*>,
    private val kind: Int
) {
    /**
     * The arguments arrive as helper, state and callback but are stored as state first and helper
     * second, which matches the casts in kind 1.
     */
    constructor(eventHelper: EventHelper, filterState: FilterState, onCloseAction: Function1<*, *>) :
        this(filterState, eventHelper, onCloseAction, 1)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val filtered: FilterState = primary as FilterState
                val eventHelper: EventHelper = secondary as EventHelper
                val onSortSelected = callback as CallbackWrapper
                // zIndex 3 draws this strip above siblings in the same parent that have a lower
                // zIndex. The padding gives 20 dp above the row and 10 dp below it.
                Column(
                    modifier = Modifier
                        .zIndex(3f)
                        .fillMaxWidth(fraction = 1f)
                        .background(color = LevelTheme.colors.backgroundSecondary, shape = RectangleShape)
                        .padding(top = 20.dp, bottom = 10.dp)
                ) {
                    // The scroll position is remembered for as long as this item stays composed,
                    // so it survives recompositions.
                    val state: LazyListState = rememberLazyListState()
                    val selectedSortOption = filtered.selectedSortingOption
                    LaunchedEffect(selectedSortOption) {
                    }
                    // The row content is rebuilt only when the state, the helper or the callback
                    // instance changes; it always uses kind 1 of SortingListContent.
                    val listContent = remember(filtered, eventHelper, onSortSelected) {
                        SortingListContent(filtered, eventHelper, onSortSelected, 1)
                    }
                    LazyRow(
                        state = state,
                        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(space = 15.dp),
                        content = listContent
                    )
                }
            }
            1 -> {
                val eventHelper: EventHelper = secondary as EventHelper
                val filtered: FilterState = primary as FilterState
                val onCloseAction = callback as Function1<*, *>
                // Keying the remembered click action on all three inputs keeps the same instance
                // across recompositions until one of them changes.
                val onClick = remember(eventHelper, filtered, onCloseAction) {
                    ClickAction(eventHelper, filtered, onCloseAction, 0)
                }
                // The 40 dp size is applied first, so the 20 dp end padding takes half of the
                // width. The clickable, which comes after the padding, covers only the remaining
                // 20 by 40 dp region.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(end = 20.dp)
                        .clickable(onClick = onClick),
                    colorFilter = ColorFilter.tint(color = LevelTheme.colors.onBackground)
                )
            }
            else -> {
                val coachCategoryName: String = primary as String
                // Only the size of this list is read, to decide whether See All appears.
                val coachItems: List<*> = secondary as List<*>
                val onSeeAllRecommendation = callback as Function0<*>
                Row(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Coaches for " + coachCategoryName,
                        color = LevelTheme.colors.onBackground,
                        style = SectionTitleStyle,
                    )
                    // The link appears only above six entries: 6 items show no link, 7 show it.
                    if (coachItems.size > 6) {
                        val onSeeAll = remember(onSeeAllRecommendation) {
                            ActionInvoker(4, onSeeAllRecommendation)
                        }
                        // alignByBaseline lines the link up with the title's baseline inside the
                        // row. The click wrapper is rebuilt only when onSeeAllRecommendation
                        // changes.
                        Text(
                            modifier = Modifier.alignByBaseline().clickable(onClick = onSeeAll),
                            text = "See All",
                            color = LevelTheme.colors.onBackground,
                            style = LinkTextStyle,
                        )
                    }
                }
            }
        }
    }
}
