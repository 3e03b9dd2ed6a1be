/*
 * Adapts raw values for HallOfFameGradientSection: both Long arguments become packed ARGB Colors
 * and the Float becomes dp. The state, pair, callback, string and typography pass through in their
 * given order.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ListDetailsItemWithAction(
    finderList: Long,
    finderError: HallOfFameState,
    isLoading: Float,
    trendColor: Long,
    leaderLabel: Pair<Float, Float>,
    onItemTap: (String) -> Unit,
    finderId: String,
    typography: Typography,
) {
    HallOfFameGradientSection(
        Color(finderList), finderError, isLoading.dp,
        Color(trendColor), leaderLabel, onItemTap, finderId,
        typography
    )
}
