/*
 * Previews the journey start screen with empty texts, keeping the card hidden at first and showing
 * it once a two-second pause has passed.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay

@Preview
@Composable
private fun WrapUpJourneyPreview() {
    var visible by remember { mutableStateOf(false) }
    // Reveal the journey card after a short pause
    LaunchedEffect(Unit) {
        // A LaunchedEffect keyed on Unit runs once per entry into composition, so the pause
        // happens a single time, and setting visible then starts the card's fade-in.
        delay(2000L)
        visible = true
    }
    JourneyStartContent(
        startDate = "",
        title = "",
        typography = Typography(),
        visible = visible,
        footer = "",
        onClick = {}
    )
}
