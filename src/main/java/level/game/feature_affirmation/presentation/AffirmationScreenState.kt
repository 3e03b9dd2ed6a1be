package level.game.feature_affirmation.presentation

import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.data.AffirmationCategory

/**
 * Immutable screen state. Flags default to false and currentCategoryIndex defaults to -1, which is
 * never a valid list index.
 */
data class AffirmationScreenState(
    val isInfoDialogShown: Boolean = false,
    val isDisclaimerShowedOnce: Boolean = false,
    val showDisclaimer: Boolean = false,
    val isRecording: Boolean = false,
    val substringSpoken: String = "",
    val substringNotSpoken: String = "",
    val isAffirmationFailed: Boolean = false,
    val isAffirmationSuccessful: Boolean = false,
    val xpPoints: Int = 10,
    val username: String = "",
    val isAffirmationErrorDialogShown: Boolean = false,
    val level: String = "",
    val userAffirmations: List<Affirmation> = emptyList(),
    val selectedCategories: List<String> = emptyList(),
    val currentBackgroundIndex: Int = 0,
    val currentCategoryIndex: Int = -1,
    val isShowingFavorites: Boolean = false,
    val affirmationCategories: List<AffirmationCategory> = emptyList(),
    val recognizedSpeech: String = "",
    val affirmationCompletionPercentage:Double = 0.0,
    val isAffirmationCompleted: Boolean = false,
    val currentAffirmationIndex: Int = 0,
    val currentAffirmationId:Int = 0,
    val affirmationMatchState: AffirmationMatchState = AffirmationMatchState.NOT_STARTED,
    val selectedLanguagePref: Int = 1,
    val dictating: Boolean = false,
    val availableLanguages: List<AvailableLanguage> = emptyList(),
    val stageId:String = "",
    val journeyId:String = "",
    val goToJourney:Boolean = false,
    val isJourneyCompletedCall: Boolean = false,
    val isLastJourney: Boolean = false,
    val journeyName: String = "",
    val subGoal: String = "",
    val subGoalName: String = "",
    val dictatingState: DictatingState = DictatingState.MUTE,
    val currentAffirmationCount: Int = 0,
    val showBackgroundPicker: Boolean = false,
    val navigateToFavorites: Boolean = false,
    val showJourneyCompletion: Boolean = false
)
