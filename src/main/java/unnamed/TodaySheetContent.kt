/*
 * Builds the Today bottom sheet in two ways. One entry point shows TodayBottomSheet within an
 * AnimatedVisibility scope, and the other lays out the sheet body directly. The body stacks a
 * header, two four-column grids that split their area 32 to 68 around a faint divider, a spacer
 * and a bottom bar. The grids and the bar each get a SheetStateContent built from screenState, one
 * callback and a mode number 0, 1 or 2. Each is remembered, so it is rebuilt only when those
 * inputs change.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelSpacer
import level.game.level_core.ui.LevelTheme

internal class TodaySheetContent(
    private val onDismissRequest: () -> Unit,
    private val screenState: TodayScreenState,
    private val onSelect: (String) -> Unit,
    private val onFirstCategoryClick: (HoroscopeCategories) -> Unit,
    private val onSecondCategoryClick: (TarotCategories) -> Unit,
) {
    @Composable
    fun renderAnimatedVisibility(animatedVisibilityScope: AnimatedVisibilityScope) {
        // CallbackAction wraps onSelect with mode 1 and is kept across recompositions until
        // onSelect changes.
        val onSelectAction = remember(onSelect) { CallbackAction(1, onSelect) }
        TodayBottomSheet(onDismissRequest, onSelectAction, screenState, onFirstCategoryClick, onSecondCategoryClick)
    }

    @Composable
    fun renderSheet(columnScope: ColumnScope) {
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp),
        ) {
            SheetHeader(onDismissRequest)
            // weight(1f) gives this box all the column height that the header, spacer and bottom
            // bar leave over.
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                val topColumnModifier = Modifier.fillMaxSize()
                Column(
                    modifier = topColumnModifier,
                ) {
                    // The two weighted boxes share the height left after the divider's 25 dp (1 dp
                    // line plus 12 dp above and below) in a 32 to 68 ratio, e.g. 500 dp leaves 160
                    // and 340.
                    Box(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(0.32f),
                    ) {
                        val firstGridContent =
                            remember(screenState, onFirstCategoryClick) {
                                SheetStateContent(screenState, onFirstCategoryClick, 0)
                            }
                        // Four equal columns with 15 dp side padding and 12 dp gaps: a 360 dp wide
                        // grid gives (360 - 30 - 36) / 4 = 73.5 dp per cell.
                        LazyVerticalGrid(
                            columns =
                            GridCells.Fixed(4),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 15.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = firstGridContent,
                        )
                    }
                    // The divider uses the theme content colour at 20% alpha.
                    HorizontalDivider(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        thickness = 1.dp,
                        color = LevelTheme.colors.contentColor.copy(alpha = 0.2f),
                    )
                    Box(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(0.68f),
                    ) {
                        val secondGridContent =
                            remember(screenState, onSecondCategoryClick) {
                                // Same SheetStateContent type as the first grid but with the
                                // second category callback and mode 1.
                                SheetStateContent(screenState, onSecondCategoryClick, 1)
                            }
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 15.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            content = secondGridContent,
                        )
                    }
                }
            }

            // Separates the weighted body from the bottom bar.
            LevelSpacer()

            // Mode 2 pairs the bar content with onSelect and is remembered against screenState and
            // onSelect.
            val bottomBarContent = remember(screenState, onSelect) { SheetStateContent(screenState, onSelect, 2) }
            SheetBottomBar(bottomBarContent)
        }
    }
}
