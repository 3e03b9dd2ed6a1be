/*
 * Looks up the language versions of a sleep series and stores them in the UI state, clearing them
 * when the series has fewer than two languages.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun loadSeriesLanguages(viewModel: SleepViewModel, event: SleepEvents.LoadSeriesSleep) {
    // A null series id is sent as "0".
    val payload = viewModel.jwtBuilder.createJwt(mapOf("series_id" to (event.activityResponse.seriesId ?: 0).toString(), "activity_id" to ""))
    val res = viewModel.sleepRepo.getMultiLanguageActivity(payload)
    val ml = res.data
    val langSize = ml?.data?.size ?: 0
    // Keep the multi-language data only when more than one language is offered
    val available = ml?.isMultilanguage == true && langSize > 1
    if (available && ml != null) {
        viewModel.uiState.update { it.copy(multiLanguage = ml) }
    } else {
        // Setting null here replaces any languages left from an earlier load.
        viewModel.uiState.update { it.copy(multiLanguage = null) }
    }
}
