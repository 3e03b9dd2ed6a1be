package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

private suspend fun MeditationViewModel.updateDndState() {
        // Silent mode is switched on only with permission; otherwise the state can only flag the
        // auto-DND dialog.
        when (meditationUseCase.dndModeChecker.isDndPermissionGiven()) {
            true -> {
                dndModeChecker.turnOnSilentMode()
                _detailsState.update {
                    it.copy(autoDndActivated = true)
                }
            }
            false -> {
                // Only offer the auto-DND dialog if the user has not dismissed it for good
                if (!meditationUseCase.dataPreferencesManager.getAutoDndDialogDismissedForever()) {
                    _detailsState.update {
                        it.copy(showAutoDnd = true)
                    }
                }
            }
        }
    }
