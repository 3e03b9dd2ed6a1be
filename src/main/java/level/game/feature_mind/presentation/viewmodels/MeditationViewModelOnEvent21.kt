package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

/**
 * Replaces allLanguages with the language list on every call, with no cache check.
 */
suspend fun MeditationViewModel.loadMainScreenSpaces(){
val languages = meditationUseCase.getAllLanguages()
_mainScreenState.update { mainScreenState ->
    mainScreenState.copy(
        allLanguages = languages
    )
}
}
