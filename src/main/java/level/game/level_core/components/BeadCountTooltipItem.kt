/*
 * Shows the bead-count step of a guided tooltip flow. It works out a whole-minute session length
 * from the bead count and the seconds per bead. It then passes that figure, the selection state
 * and the callbacks to BeadCountTooltipContent inside a centered CustomTooltip. selectedCount and
 * showSheet are MutableState holders owned by the caller, so writes made inside the content show
 * up there too.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import unnamed.LocalLevelContext

@Composable
internal fun BeadCountTooltipItem(
    beadCount: Int,
    sessionSeconds: Int,
    stepIndex: Int,
    onBeadCountChange: (Int) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    onDismiss: () -> Unit,
    isSelected: Boolean,
    minBeads: Int,
    maxBeads: Int,
    selectedCount: MutableState<Int>,
    focusManager: FocusManager,
    onCountSelected: (Int) -> Unit,
    onConfirm: () -> Unit,
    showSheet: MutableState<Boolean>
) {
    // Session length in seconds: 108 beads at 10 seconds each gives 1080, which the next line
    // turns into 18 minutes.
    val time = beadCount * sessionSeconds
    val minutes = time / 60
    // Integer division floors, so a session under a minute would show 0; it is raised to 1, e.g. 5
    // beads × 10 s = 50 s → 0 → 1.
    val finalMinutes = if (minutes < 1) 1 else minutes
    // Only step index 3, the fourth step counting from zero, gets the vertical layout.
    val isFourth = stepIndex == 3
    // Half the value from getScreenWidth, read as dp and passed on as horizontal padding, so 360
    // gives 180.dp.
    val topPadding = (LocalLevelContext.current.getScreenWidth() / 2).dp
    CustomTooltip(
        isVertical = isFourth,
        title = "Select the number of beads for your sadhana",
        subtitleContent = {
            BeadCountTooltipContent(
                isSelected = isSelected,
                minBeads = minBeads,
                sessionSeconds = sessionSeconds,
                maxBeads = maxBeads,
                finalMinutes = finalMinutes,
                selectedCount = selectedCount,
                focusManager = focusManager,
                onBeadCountChange = onBeadCountChange,
                onCountSelected = onCountSelected,
                onConfirm = onConfirm,
                showSheet = showSheet
            )
        },
        onDismiss = { onDismiss() },
        horizontalPadding = topPadding,
        alignment = Alignment.Center
    )
}
