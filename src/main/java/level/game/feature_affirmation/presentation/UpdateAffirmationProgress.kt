/*
 * Handles a pager position update. When the page differs from the last one recorded, it restarts
 * the change timer, logs an "Affirmation Changed" click with the new text and category, and stores
 * the page. Every call then resets the affirmation state, reports the wrapped index and, depending
 * on the dictating state, toggles dictation.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.data.EventHelper

internal fun updateAffirmationProgress(
    pagerState: PagerState,
    state: AffirmationScreenState,
    eventHelper: EventHelper,
    onEvent: (AffirmationEvents) -> Unit,
    affirmation: Affirmation,
    lastPageSelected: MutableIntState,
    userAffirmationCount: MutableIntState,
    affirmationChangeStartTime: MutableLongState,
    isBounceAnimationRunning: MutableState<Boolean>,
) {
    // Repeated calls on the same page log the click only once.
    if (lastPageSelected.intValue != pagerState.currentPage) {
        val userAffirmations = state.userAffirmations
        val currentAffirmation =
            userAffirmations.getOrNull(pagerState.currentPage % userAffirmationCount.intValue)

        resetStartTime(affirmationChangeStartTime, isBounceAnimationRunning)

        val affirmation = (currentAffirmation?.let {
            it.getAffirmationText(state.selectedLanguagePref)
        }).orEmpty()

        eventHelper.buttonClickedEvent(
            "Affirmation Changed", //Button Text
            "Affirmation", //Button Section
            affirmation,
            mapOf(
                Pair<String, Any>(
                    "category",
                    currentAffirmation?.category.orEmpty()
                )
            )
        )
        // Stored after logging; the check above compares against it on the next call.
        lastPageSelected.intValue = pagerState.currentPage
    }
    onEvent(AffirmationEvents.ResetAffirmationState)
    // For example, page 5 with 4 affirmations reports index 1.
    onEvent(
        AffirmationEvents.UpdateCurrentAffirmationIndex(
            pagerState.currentPage % userAffirmationCount.intValue
        )
    )

    // Handle dictating state: the first two states dictate the affirmation, the third does nothing
    when (state.dictatingState.ordinal) {
        0, 1 -> {
            val currentLanguage = state.selectedLanguagePref
            val hindi = 2
            // Here affirmation is the parameter again, since the string of that name exists only
            // inside the if block. A category containing "Bhagwat" forces language id 2, while the
            // text is still taken in the selected language.
            val language = if (affirmation.category.contains("Bhagwat")) hindi else currentLanguage
            onEvent(
                AffirmationEvents.ToggleDictating(
                    affirmation.getAffirmationText(currentLanguage),
                    language
                )
            )
        }

        2 -> {}

        else -> throw NoWhenBranchMatchedException()
    }
}
