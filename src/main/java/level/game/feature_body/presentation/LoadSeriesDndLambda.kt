/*
 * Chooses the DND outcome for the series screen, checking conditions in order. With permission, it
 * silences the device and marks DND on. Otherwise, it hides the auto-DND dialog if it was
 * dismissed forever, or shows it if not.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun loadSeriesDndLambda(viewModel: BodySectionViewModel) {
    when {
        viewModel.dndModeEnabler.isDndPermissionGiven() -> {
            viewModel.dndModeEnabler.turnOnSilentMode()

            viewModel._seriesScreenFlow.update {
                it.copy(isDndModeOn = true)
            }
        }

        viewModel.preferencesManager.autoDndDialogDismissedForever -> {
            viewModel._seriesScreenFlow.update {
                it.copy(isAutoDndDialogVisible = false)
            }
        }

        else -> {
            if (!viewModel.preferencesManager.autoDndDialogDismissedForever)
                viewModel._seriesScreenFlow.update {
                    it.copy(isAutoDndDialogVisible = true)
                }
        }
    }
}
