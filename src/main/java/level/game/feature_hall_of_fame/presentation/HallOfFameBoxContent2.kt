/*
 * Builds a Hall of Fame screen body from the surrounding box constraints and hands it to
 * LevelScaffold as a two-item lazy list. Size fractions are computed first, then a remembered list
 * builder places the header above the action section, and the back callback goes to the app bar.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelScaffold
import level.game.level_core.ui.screenBackground
import unnamed.LocalLevelContext

@Composable
fun BoxWithConstraintsScope.HallOfFameBoxContent2(context: () -> Unit, join: HallOfFameState, isSheetOpen: Long, finderId: Pair<Float, Float>, leaderBadge: String, badgeBackground: Long, onItemTap: (String) -> Unit, subtleTextColor: String, eventHistoryState: LazyListState) {
    // These are raw Float dp values: a box 400dp wide gives itemWidth 128f, and a box 600dp tall
    // gives headerHeight 114f.
    val itemWidth = maxWidth.value * 0.32f
    val headerHeight = maxHeight.value * 0.19f
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    // Keyed on context, so the scaffold keeps the same back lambda until context changes. The list
    // builder below is likewise keyed on every value it captures, so it is rebuilt when any of
    // them changes, and it ignores its padding argument.
    val onBack = remember(context) { { context() } }
    // Header item followed by the list section
    val emptyFill = remember<LazyListScope.(PaddingValues) -> Unit>(join, headerHeight, isSheetOpen, finderId, leaderBadge, itemWidth, badgeBackground, onItemTap, typography, subtleTextColor) {
        { _ ->
            item {
                ListDetailsItem(headerHeight, isSheetOpen, finderId, leaderBadge, typography)
            }
            item {
                ListDetailsItemWithAction(isSheetOpen, join, itemWidth, badgeBackground, finderId, onItemTap, subtleTextColor, typography)
            }
        }
    }
    LevelScaffold(
        backgroundColor = screenBackground,
        titleColor = Color.White,
        appBarBackground = screenBackground,
        onBackClick = onBack,
        lazyListState = eventHistoryState,
        horizontalPadding = 25.dp,
        content = emptyFill
    )
}
