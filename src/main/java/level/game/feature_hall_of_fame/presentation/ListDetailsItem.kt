/*
 * Converts raw values for HallOfFameHeader: the Float becomes a dp height and the Long becomes a
 * packed ARGB Color, while the pair, string and typography pass through unchanged.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ListDetailsItem(
    itemTicker: Float,
    onItemTap: Long,
    cryptoName: Pair<Float, Float>,
    crypto: String,
    typography: Typography,
) {
    HallOfFameHeader(itemTicker.dp, Color(onItemTap), cryptoName, crypto, typography)
}
