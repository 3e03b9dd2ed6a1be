/*
 * Logs a "read" analytics event for an affirmation after it has stayed on screen for three
 * seconds. The affirmation on screen is found by wrapping the pager page by the affirmation count,
 * and its language name and text are looked up for the selected language.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.data.EventHelper

internal suspend fun sendAffirmationReadEvent(
    state: AffirmationScreenState,
    pagerState: PagerState,
    affirmation: Affirmation,
    eventHelper: EventHelper,
    journeyId: String,
    navigatedScreen: String,
    navigatedSource: String,
    navigatedFrom: String,
    userAffirmationCount: MutableIntState,
) {
    // After this wait, the event is sent only if the pager still shows the same affirmation, so
    // swiping away within three seconds suppresses it.
    delay(3000L)

    val userAffirmations = state.userAffirmations
    val currentLanguage = state.selectedLanguagePref
    // Page 7 with 3 affirmations maps to index 1; getOrNull gives null when the index is out of
    // range, and then no event is sent.
    val currentAffirmation =
        userAffirmations.getOrNull(pagerState.currentPage % userAffirmationCount.intValue)

    if (currentAffirmation?.id == affirmation.id) {
        // Falls back to "English" when the affirmation has no entry for the selected language id.
        val languageName =
            affirmation.languages.find { it.language_id == currentLanguage }?.language_name
                ?: "English"
        val sectionName = "Affirmation"


        val activityName = eventHelper.getEventActivityNameFromType(9)

        eventHelper.activityEvent(
            activityType = "",
            activityName = activityName,
            languageId = currentLanguage,
            language = languageName,
            number = 0,
            numberUnit = "",
            activityAction = EventHelper.ActivityAction.Read,
            sectionName = if (journeyId != "") "Journey" else sectionName,
            journeyDay = "",
            contentId = "${affirmation.id}",
            contentVerse = getAffirmationText(affirmation, currentLanguage),
            minute = "",
            deity = affirmation.category ?: "",
            chapter = "",
            verseNo = "",
            gameType = "Normal",
            journeyId = journeyId,
            navigatedScreen = navigatedScreen,
            navigatedSource = navigatedSource,
            navigatedFrom = navigatedFrom,
        )
    }
}
