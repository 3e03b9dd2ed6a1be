package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.data.FilterData
import level.game.level_core.data.FilterResponse
import level.game.level_core.networking.Status

/**
 * Loads the languages, builds the filter definitions and stores them together with the
 * title of the selected language (what the hand-lowered OnEvent5Lambda runs).
 */
internal suspend fun SleepViewModel.loadSleepFilters() {
    val jwt = jwtBuilder.createJwt(emptyMap())
    val resource = sleepRepo.getAllLanguages(jwt)
    // Any status other than success leaves the state untouched.
    if (resource.status != Status.SUCCESS) return
    // Filter ids 1 to 3 are Type, Time and Language; id 3 matches the filterMap key
    // read for the language id.
    val typeFilter = FilterResponse(
        1,
        "Type",
        data = listOf(
            FilterData(1, name = "Both"),
            FilterData(2, name = "Series"),
            FilterData(3, name = "Single"),
        ),
    )
    // The time options have ids 1 to 6 for 5 to 30 minutes, in 5-minute steps.
    val timeFilter = FilterResponse(
        2,
        "Time",
        data = listOf(
            FilterData(1, name = "5 mins"),
            FilterData(2, name = "10 mins"),
            FilterData(3, name = "15 mins"),
            FilterData(4, name = "20 mins"),
            FilterData(5, name = "25 mins"),
            FilterData(6, name = "30 mins"),
        ),
    )
    // With a null language list nothing is stored, so the filters built here are dropped as well.
    val languages = resource.data ?: return
    // A non-numeric language id becomes filter id 0. Example: id "7", letter "A" and
    // title "Alpha" give FilterData(7, "A Alpha").
    val languageItems = languages.map { language ->
        FilterData(language.id.toIntOrNull() ?: 0, "${language.letter} ${language.title}")
    }
    val filters = listOf(typeFilter, timeFilter, FilterResponse(3, "Language", data = languageItems))
    // Filter 3 holds the selected language id; language ids are strings, so it is compared as
    // text, and with no match the title is empty.
    val selectedLanguageId: Int = uiState.value.filterMap[3] ?: 1
    val title = languages.firstOrNull { it.id == selectedLanguageId.toString() }?.title ?: ""
    // Languages, title and filters go in one update, so readers never see them out of step.
    uiState.update { it.copy(languages = languages, currentSleepLanguage = title, sleepFilters = filters) }
}
