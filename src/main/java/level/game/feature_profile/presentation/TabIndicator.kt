/*
 * Draws a 2dp rounded bar under the selected tab in the textPrimary colour. Its offset and width
 * come from TabRowDefaults.tabIndicatorOffset for that tab's position.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelColors

@Composable
internal fun TabIndicator(tabPositions: List<TabPosition>, selectedTabIndex: Int, colors: LevelColors) {
    val modifier = with(TabRowDefaults) {
        // selectedTabIndex must lie within tabPositions, or the lookup throws
        // IndexOutOfBoundsException.
        Modifier.tabIndicatorOffset(currentTabPosition = tabPositions[selectedTabIndex])
    }
        .height(2.dp)
        .clip(RoundedCornerShape(20.dp))

    // The background uses the same 20dp rounded shape as the clip, so the bar's colour and its
    // clipped outline match.
    Box(modifier = modifier.background(colors.textPrimary, RoundedCornerShape(20.dp)))
}
