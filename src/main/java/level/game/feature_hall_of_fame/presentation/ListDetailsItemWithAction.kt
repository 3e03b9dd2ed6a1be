package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun LazyItemScope.ListDetailsItemWithAction(
    finderList: Long,
    finderError: HallOfFameState,
    isLoading: Float,
    trendColor: Long,
    leaderLabel: Pair<Color, Color>,
    onItemTap: (String) -> Unit,
    finderId: String,
    typography: Typography,
) {
    // Forwards arguments in declaration order, and two of them are Long, so callers must keep that
    // order to avoid a silent swap.
    HallOfFameGradientSection(
        finderList, finderError, isLoading,
        trendColor, leaderLabel, onItemTap, finderId,
        typography
    )
}
