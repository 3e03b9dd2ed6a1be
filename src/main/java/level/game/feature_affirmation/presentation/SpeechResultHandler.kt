/*
 * Scores a final speech recognition result against the current affirmation's text in the selected
 * language and stores the outcome in the view model's state. Both texts are lowercased and split
 * on spaces and common punctuation, and the share of expected words that are matched decides the
 * result. At 80 percent or more, a Finished activity event is logged before the state update, and
 * a SpeechRecognitionRestart block is launched in viewModelScope after it. The
 * ToggleSpeechRecognition event supplies the stage and journey fields of that activity event.
 */
package level.game.feature_affirmation.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper

class SpeechResultHandler(
    private val viewModel: AffirmationViewModel,
    private val speechEvents: AffirmationEvents.ToggleSpeechRecognition,
) : Function1<String, Unit> {

    /**
     * Calculate match percentage between expected affirmation and actual speech
     */
    override fun invoke(finalResult: String) {
        val currentState = viewModel.mutableState.value
        // getOrNull gives null for a null list or an out-of-range index; invoke then returns
        // without changing state, so the previous recognizedSpeech and match state stay.
        val currentAffirmation = currentState.userAffirmations?.getOrNull(currentState.currentAffirmationIndex)

        if (currentAffirmation == null) return

        val expectedText = getAffirmationText(
            currentAffirmation,
            currentState.selectedLanguagePref
        ).lowercase()

        // Split into words for comparison
        val expectedWords = expectedText.split(" ", ".", ",", "!", "?", ";", ":")
            .filter { it.isNotBlank() }

        val actualWords = finalResult.lowercase().split(" ", ".", ",", "!", "?", ";", ":")
            .filter { it.isNotBlank() }

        // Count how many expected words are matched by a recognized word, each at most once
        var matchCount = 0

        if (actualWords.isNotEmpty()) {
            val unmatchedWords = expectedWords.toMutableList()
            // Trace: with expected "i am calm" and spoken "i am so calm", "i" and "am" match
            // exactly, "so" matches nothing and "calm" matches, giving 3 of 3. Substrings also
            // match in either direction, so a spoken "this" would take the expected word "i".
            actualWords.forEach { recognizedWord ->
                for (targetWord in unmatchedWords) {
                    // Check if words match (exactly or contained within)
                    if (targetWord == recognizedWord ||
                        recognizedWord.contains(targetWord) ||
                        targetWord.contains(recognizedWord)) {
                        // The break right after remove also stops the loop from advancing an
                        // iterator over the list it has just changed.
                        matchCount++
                        unmatchedWords.remove(targetWord)
                        break // Break inner loop once a match is found
                    }
                }
            }
        }

        // Calculate percentage based on expected words
        val matchPercentage = if (expectedWords.isNotEmpty()) {
            (matchCount.toDouble() / expectedWords.size) * 100
        } else {
            // An empty expected text gives 0.0, so it always counts as INCORRECT.
            0.0
        }
        // The threshold is inclusive: 4 of 5 words gives exactly 80.0 and passes, while 3 of 4
        // gives 75.0 and fails.
        if (matchPercentage >= 80.0) {
            // The language falls back to "" when no entry has the selected language id;
            // subActivityProgress is formatted with the default locale, so 80.0 shows as "80.00%".
            viewModel.eventHelper.activityEvent(
                game = "",
                activity = viewModel.eventHelper.getEventActivityNameFromType(9),
                loc = currentState.selectedLanguagePref,
                language = currentAffirmation.languages?.firstOrNull { it.language_id == currentState.selectedLanguagePref }?.language_name
                    ?: "",
                identifierval = 0,
                userDetails = "",
                activityAction = EventHelper.ActivityAction.Finished,
                automationSource =
                    if (currentState.journeyId.isNotBlank()) "Journey" else "Affirmation",
                stageid = speechEvents.stageId,
                subActivityId = currentAffirmation.id.toString(),
                subActivityName = getAffirmationText(
                    currentAffirmation,
                    currentState.selectedLanguagePref
                ),
                subActivityUuid = "",
                category = currentAffirmation.category
                    ?: "",
                groupId = "",
                groupName = "",
                subActivityProgress = "%.2f%%".format(matchPercentage),
                difficultyLevel = "Normal",
                journeyId = speechEvents.journeyId,
                journeyName = speechEvents.journeyName,
                stageName = speechEvents.subGoal,
                subGoalName = speechEvents.subGoalName,
            )
        }
        // Store the spoken text, the match percentage and the match state
        viewModel.mutableState.update {
            // recognizedSpeech stores the whole lowercased result, not the split word list.
            it.copy(
                recognizedSpeech = finalResult.lowercase(),
                affirmationCompletionPercentage = matchPercentage,
                affirmationMatchState = if (matchPercentage >= 80.0) {
                    AffirmationMatchState.CORRECT
                } else {
                    AffirmationMatchState.INCORRECT
                }
            )
        }

        // The restart is launched only after the state update above, so it starts from a state
        // that already holds CORRECT.
        if (matchPercentage >= 80.0) {
            viewModel.viewModelScope.launch(
                block = SpeechRecognitionRestart(viewModel)
            )
        }
    }
}
