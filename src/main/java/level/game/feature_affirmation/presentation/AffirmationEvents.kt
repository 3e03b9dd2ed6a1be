/*
 * Declares the closed set of event types for the affirmation feature, each carrying its own
 * payload. Being sealed, every subtype is listed here, so an exhaustive `when` over these events
 * needs no `else` branch and must be updated whenever a subtype is added.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import android.graphics.Picture
import level.game.feature_affirmation.data.Affirmation

sealed interface AffirmationEvents {
    /**
     * Holds a Context and a callback lambda, so equality of two instances depends on the lambda's
     * identity. When omitted, selectDefaultAffirmation is false.
     */
    data class LoadAffirmationCategories(
        val context: Context,
        val categoriesLoaded: () -> Unit,
        val selectDefaultAffirmation: Boolean = false
    ) : AffirmationEvents
    data class LoadAffirmation(
        val categoryId: String,
        val affirmationId: Int,
        val stageId: String,
        val journeyId: String,
        val isJourneyCompletedCall: Boolean,
        val isLastJourney: Boolean,
        val journeyName: String,
        val subGoal: String,
        val subGoalName: String
    ) : AffirmationEvents
    data class UpdateCurrentAffirmationIndex(val index: Int) : AffirmationEvents

    data class ToggleFavorite(val affirmationObj: Affirmation) : AffirmationEvents
    /**
     * Data objects carry no fields; each is a single shared instance whose toString is its name.
     */
    data object RetryAffirmation : AffirmationEvents
    data class ChangeDictatingState(val dictatingState: DictatingState) : AffirmationEvents
    /**
     * Pairs a Context with an android.graphics.Picture, the recorded drawing to be shared.
     */
    data class OnShareImageClicked(val context: Context,val picture: Picture) : AffirmationEvents
    data class OnAffirmationCompleted(
        val imFrom : String,
        val subSection : String,
        val journeyId : String,
        val journeyName : String,
        val stageId : String,
        val activityId : String,
        val isLastJourney : Boolean,
        val subGoal: String,
        val subGoalName: String,
        val isJourneyCompletedCall : Boolean
    ) : AffirmationEvents
    data class ToggleSpeechRecognition(
        val journeyId : String,
        val journeyName : String,
        val stageId : String,
        val subGoal: String,
        val subGoalName: String,
        val screenName: String = ""
    ) : AffirmationEvents
    data class LanguagePrefChange(val selectedLanguagePref: Int, val isBhagwatGita: Boolean) : AffirmationEvents
    /**
     * Omitting language gives 1.
     */
    data class ToggleDictating(val text: String, val language: Int = 1) : AffirmationEvents
    data object ResetAffirmationState : AffirmationEvents
    data class OnCategorySelected(val context: Context, val category: String) : AffirmationEvents
    data class ToggleCategorySelection(val category: String) : AffirmationEvents
    data object SaveCategoryPreferences : AffirmationEvents
    /**
     * Defaults to show = false.
     */
    data class NavigateToFavorites(val show: Boolean = false) : AffirmationEvents
    /**
     * Defaults to backgroundIndex 0.
     */
    data class ChangeBackground(val backgroundIndex: Int = 0) : AffirmationEvents
}
