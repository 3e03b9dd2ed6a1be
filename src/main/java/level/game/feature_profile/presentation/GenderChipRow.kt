/*
 * Draws one clickable row per option string inside a FlowRow, each with a ringed circle and the
 * option's label. The stored gender code in analytics is mapped to a display label, and the option
 * whose text equals that label gets an animated filled dot. Clicking a row only passes its option
 * string to themeSelected. Nothing here changes the selection, so the dot moves only when a new
 * analytics value is passed in.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodySmall

/**
 * Radio-style options inside a FlowRow; the option matching the user's stored gender gets a filled dot.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.GenderChipRow(
    options: List<String>,
    analytics: ProfileAnalyticsResponse,
    themeSelected: (String) -> Unit,
    colors: LevelColors
) {
    for (option in options) {
        // Codes "1", "2" and "3" map to labels. A null userData, a null gender or any other code
        // falls to "Prefer not to say". Options must use these exact strings or no dot is shown;
        // for example, code "2" marks only the option "Woman".
        val selectedGender = when (analytics.userData?.gender) {
            "1" -> "Man"
            "2" -> "Woman"
            "3" -> "Non-binary"
            else -> "Prefer not to say"
        }
        // The target is 10.dp only for the matching option. The dot grows from 0 when an option
        // becomes the selected one.
        val dotSize = animateDpAsState(
            targetValue = if (option == selectedGender) 10.dp else 0.dp,
            label = ""
        )
        // weight(1f, true) shares each FlowRow line's width equally among its chips and fills each
        // share.
        Row(
            modifier = Modifier
                .clickable(onClick = { themeSelected(option) })
                .weight(1f, true),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .border(2.dp, LevelBrand.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // This repeats the mapping above, and the two must stay identical. Otherwise the
                // animated size and the dot's presence would follow different options.
                val currentGender = when (analytics.userData?.gender) {
                    "1" -> "Man"
                    "2" -> "Woman"
                    "3" -> "Non-binary"
                    else -> "Prefer not to say"
                }
                // Non-matching options compose no dot at all. A deselected option loses its dot at
                // once instead of animating it down to 0.
                if (option == currentGender) {
                    Box(
                        modifier = Modifier
                            .size(dotSize.value)
                            .background(LevelBrand.primary, CircleShape)
                    )
                }
            }
            Text(text = option, color = colors.textPrimary, style = bodySmall)
        }
    }
}
