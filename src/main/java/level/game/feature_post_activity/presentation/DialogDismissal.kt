/*
 * Runs a pending dismiss callback once, only after both the shared dialog and the local dialog are
 * closed.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.components.LevelContext

private fun dialogDismissal(
    levelContext: LevelContext,
    onDismiss: MutableState<(() -> Unit)?>,
    isDialogOpen: MutableState<Boolean>,
) {
    if (!levelContext.showDialogVisible.value) {
        if (onDismiss.value != null && !isDialogOpen.value) {
            onDismiss.value?.invoke()
            // Cleared so that the callback fires only once.
            onDismiss.value = null
        }
    }
}
