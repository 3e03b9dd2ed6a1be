/*
 * Shows a bead-count picker with a live estimate beneath it. The MalaCounter row sits in a fixed
 * 70 dp box and reports taps through a remembered OnCountClick built from context, countState and
 * onCountChange. The text below reads the typed count from countText, not from countState. Once
 * text is present, a count at or below beadCount shows a warning, and any larger count shows an
 * approximate duration in minutes derived from secondsPerBead.
 */
package level.game.level_core.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.beadWarningColor
import level.game.level_resources.theme.labelLarge
import unnamed.OnCountClick

@Composable
fun AnimatedVisibilityScope.BeadCountContent(
    beadCount: Int,
    secondsPerBead: Int,
    selectedIndex: Int,
    context: Context,
    countState: MutableIntState,
    onCountChange: (Int) -> Unit,
    countText: MutableState<String>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            contentAlignment = Alignment.TopStart
        ) {
            MalaCounter(
                modifier = Modifier
                    .fillMaxWidth(),
                selectedIndex = selectedIndex,
                onCountClick = remember(context, countState, onCountChange) {
                    OnCountClick(context, countState, onCountChange)
                },
            )
        }
        // Empty text shows nothing below the counter, neither a warning nor an estimate.
        if (countText.value.isNotEmpty()) {
            SmallSpacer()
            // Non-numeric text parses as 0, so it lands in the warning branch whenever beadCount
            // is zero or more; for example, beadCount 108 with text "108" shows "can't be below
            // 109".
            val count = countText.value.toIntOrNull() ?: 0
            if (count<=beadCount) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = "Bead count can’t be below ${beadCount + 1}",
                    color = beadWarningColor,
                    style = labelLarge,
                    textAlign = TextAlign.Center
                )
            } else{
            // Integer division truncates: secondsPerBead 10 and a count of 200 give 2000 / 60 =
            // 33, shown as "~33 mins".
            val mins = (secondsPerBead * (countText.value.toIntOrNull() ?: 0)) / 60
            // Totals under a minute are raised to 1 and shown in the singular as "1 min"; only
            // values above 1 get "mins".
            val minutesText = (if (mins < 1) 1 else mins).let { m ->
                if (m > 1) "$m mins" else "$m min"
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "~$minutesText",
                color = LevelTheme.current.highlightColor,
                style = labelLarge,
                textAlign = TextAlign.Center
            )
            }
        }
    }
}
