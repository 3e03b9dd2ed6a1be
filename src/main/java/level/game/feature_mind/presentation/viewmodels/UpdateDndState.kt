package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun MeditationViewModel.updateDndState() {
        // Silent mode is switched on only with permission; otherwise the state can only flag the
        // auto-DND dialog.
        when (dndModeChecker.isDndPermissionGiven()) {
            true -> {
                dndModeChecker.turnOnSilentMode()
                _detailsState.update {
                    it.copy(isDndModeOn = true)
                }
            }
            false -> {
                // Only offer the auto-DND dialog if the user has not dismissed it for good
                if (!preferencesManager.autoDndDialogDismissedForever) {
                    _detailsState.update {
                        it.copy(isAutoDndDialogVisible = true)
                    }
                }
            }
        }
    }
