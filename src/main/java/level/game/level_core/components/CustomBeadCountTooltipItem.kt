/*
 * Shows the custom bead-count step of the tooltip flow by wrapping CustomBeadCountTooltipContainer
 * in a CustomTooltip aligned to the top end. The text, count and visibility holders are
 * caller-owned state passed through unchanged, so edits made in the container are seen by the
 * caller.
 */
package level.game.level_core.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import unnamed.LocalLevelContext

@Composable
internal fun CustomBeadCountTooltipItem(
    stepIndex: Int,
    onDismiss: () -> Unit,
    isRecording: Boolean,
    textState: MutableState<String>,
    countState: MutableIntState,
    onValueChange: (String) -> Unit,
    maxValue: Int,
    onSelect: (Int) -> Unit,
    visibleState: MutableState<Boolean>,
    onSubmit: (Int) -> Unit
) {
    // Only step index 4, the fifth step counting from zero, gets the vertical layout.
    val isFifth = stepIndex == 4
    // The screen width value minus 70, read as dp, so 360 gives 290.dp.
    val bottomPadding = ((LocalLevelContext.current.getScreenWidth()) - 70).dp
    CustomTooltip(
        isVertical = isFifth,
        title = "Set a custom bead count to personalize your sadhana.",
        subtitleContent = {
            CustomBeadCountTooltipContainer(
                recording = isRecording,
                textState = textState,
                countState = countState,
                onValueChange = onValueChange,
                onSelect = onSelect,
                maxValue = maxValue,
                onSubmit = onSubmit,
                visibleState = visibleState
            )
        },
        onDismiss = { onDismiss() },
        horizontalPadding = bottomPadding,
        alignment = Alignment.TopEnd
    )
}
