package level.game.feature_affirmation.presentation

/**
 * Immutable screen state. Fields without defaults must be passed on every construction, while
 * flags default to false and currentCategoryIndex defaults to -1, which is never a valid list
 * index.
 */
data class AffirmationScreenState(
    val isInfoDialogShown: Boolean = false,
    val isDisclaimerShowedOnce: Boolean = false,
    val showDisclaimer: Boolean = false,
    val isRecording: Boolean,
    val substringSpoken: String = "",
    val substringNotSpoken: String = "",
    val isAffirmationFailed: Boolean = false,
    val isAffirmationSuccessful: Boolean = false,
    val xpPoints: Int,
    val username: String,
    val isAffirmationErrorDialogShown: Boolean = false,
    val level: String,
    val userAffirmations: List<Any>,
    val selectedCategories: List<Any>,
    val currentBackgroundIndex: Int,
    val currentCategoryIndex: Int = -1,
    val isShowingFavorites: Boolean,
    val affirmationCategories: List<Any>,
    val recognizedSpeech: String,
    val affirmationCompletionPercentage:Double,
    val isAffirmationCompleted: Boolean = false,
    val currentAffirmationIndex: Int,
    val currentAffirmationId:Int,
    val affirmationMatchState: AffirmationMatchState,
    val selectedLanguagePref: Int,
    val dictating: Boolean,
    val availableLanguages: List<AvailableLanguage>,
    val stageId:String,
    val journeyId:String,
    val goToJourney:Boolean,
    val isJourneyCompletedCall: Boolean,
    val isLastJourney: Boolean,
    val journeyName: String,
    val subGoal: String,
    val subGoalName: String,
    val dictatingState: DictatingState
)
