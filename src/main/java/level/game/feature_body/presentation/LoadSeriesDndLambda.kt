package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

 internal suspend fun loadSeriesDndLambda(viewModel: BodySectionViewModel) {
    // Branch order matters: with permission granted, silent mode is turned on and the dialog flag
    // is left untouched.
    when {
        viewModel.allWorkoutsUseCase.dndModeChecker.isDndPermissionGiven() -> {
            viewModel.dndModeChecker.turnOnSilentMode()

            viewModel.seriesScreenState.update {
                it.copy(seriesDndState = true)
            }
        }

        viewModel.allWorkoutsUseCase.dataPreferencesManager.autoDndDialogDismissedForever -> {
            viewModel.seriesScreenState.update {
                it.copy(showAutoDndDialog = false)
            }
        }

        else -> {
            // Shown only when the flag read through preferencesManager also reports not dismissed.
            if (!viewModel.preferencesManager.autoDndDialogDismissedForever)
                viewModel.seriesScreenState.update {
                    it.copy(showAutoDndDialog = true)
                }
        }
    }
}
