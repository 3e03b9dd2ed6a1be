/*
 * Hides the auto-DND dialog and, if the user asked for it, saves that it stays dismissed for good.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

suspend fun MeditationViewModel.handleDismissAutoDndDialog(events: MeditationScreenEvents) {
    _detailsState.update { it.copy(isAutoDndDialogVisible = false) }

    // A different event type throws here, after the dialog is already hidden.
    val event = events as MeditationScreenEvents.DismissAutoDndDialog

    if (event.isDismissedForever) {
        preferencesManager.autoDndDialogDismissedForever = true
    }
}
