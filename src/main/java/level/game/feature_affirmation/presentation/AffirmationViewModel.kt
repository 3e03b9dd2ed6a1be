/*
 * Holds AffirmationScreenState in a MutableStateFlow and exposes it as a read-only StateFlow, with
 * onEvent as the single entry point for screen events. Each event becomes a state copy, a
 * repository call signed with a JwtBuilder token, an analytics event or a speech-manager call.
 * Network work runs in viewModelScope coroutines, so those state changes land later and in no
 * fixed order. Final speech-recognition results are scored by matchScore into a match state. A
 * CORRECT match on a journey affirmation reports completion and raises showJourneyCompletion.
 * onCleared stops listening and releases text-to-speech.
 */
package level.game.feature_affirmation.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_affirmation.domain.AffirmationRepo
import level.game.feature_media_player.audio.presentation.JourneyState
import level.game.feature_media_player.common.MediaRepo
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.extensions.SpeechRecognitionManager
import level.game.level_core.extensions.TextToSpeechManager
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase

class AffirmationViewModel(
    private val affirmationRepo: AffirmationRepo,
    private val jwtBuilder: JwtBuilder,
    private val userDataRepository: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    private val urlShareHelper: UrlShareHelper,
    private val eventHelper: EventHelper,
    private val speechRecognitionManager: SpeechRecognitionManager,
    private val textToSpeechManager: TextToSpeechManager,
    favoriteUseCase: ActivityFavoriteUseCase,
    private val mediaRepo: MediaRepo
) : ViewModel() {
    /**
     * This is internal rather than private, so other code in the module can read and update it.
     * Every change is a copy through update, so collectors always see a new immutable state.
     */
    internal val _state = MutableStateFlow(AffirmationScreenState())
    val state: StateFlow<AffirmationScreenState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes a single snapshot of the user, so later changes to the user data are
            // not reflected in username or level.
            val user = userDataRepository.data.first()
            _state.update { state ->
                state.copy(
                    xpPoints = if (dataPreferencesManager.isXpBoosterActive) 20 else 10,
                    username = user.name ?: "",
                    level = user.level.toString(),
                    selectedLanguagePref = dataPreferencesManager.affirmationLanguagePreference
                )
            }

            // Preference 2 switches recognition to Hindi. Any other value, including the default
            // 1, leaves the recognizer in its current language.
            if (dataPreferencesManager.affirmationLanguagePreference == 2) {
                speechRecognitionManager.switchToHindi()
            }
        }
        // This runs alongside the first launch for the lifetime of viewModelScope, so isRecording
        // always mirrors the manager. ToggleSpeechRecognition relies on that flag to decide
        // whether to start or stop.
        viewModelScope.launch {
            speechRecognitionManager.isRecording.collect { isRecording ->
                _state.update { state ->
                    state.copy(isRecording = isRecording)
                }
            }
        }
    }

    /**
     * Some branches update state synchronously. Others launch coroutines whose results are applied
     * later, and a failed network status leaves state untouched.
     */
    fun onEvent(event: AffirmationEvents) {
        when (event) {
            is AffirmationEvents.LanguagePrefChange -> {
                _state.update { state ->
                    state.copy(selectedLanguagePref = event.selectedLanguagePref)
                }
                // Update speech recognition language based on preference
                if (event.selectedLanguagePref == 1 && !event.isBhagwatGita) {
                    // English is used only for preference 1 outside the Bhagwat Gita. Any other
                    // combination, including preference 1 with isBhagwatGita, switches to Hindi.
                    speechRecognitionManager.switchToEnglish()
                } else {
                    speechRecognitionManager.switchToHindi()
                }
                // The preference is persisted after switching, so the next init restores the same
                // recognizer language.
                dataPreferencesManager.affirmationLanguagePreference = event.selectedLanguagePref
            }
            is AffirmationEvents.RetryAffirmation -> {
                // Unlike ResetAffirmationState, this also clears recognizedSpeech.
                _state.update { state ->
                    state.copy(
                        recognizedSpeech = "",
                        affirmationCompletionPercentage = 0.0,
                        affirmationMatchState = AffirmationMatchState.NOT_STARTED
                    )
                }
            }
            is AffirmationEvents.ResetAffirmationState -> {
                _state.update { state ->
                    state.copy(
                        affirmationCompletionPercentage = 0.0,
                        affirmationMatchState = AffirmationMatchState.NOT_STARTED
                    )
                }
            }
            is AffirmationEvents.LoadAffirmation -> {
                viewModelScope.launch {
                    // Explicit ids are trimmed and non-numbers dropped; for example, "3, 7,x"
                    // gives [3, 7]. Saved ids are split without trimming, which works because
                    // SaveCategoryPreferences stores them joined by a bare comma.
                    val categoriesList = if (event.categoryId.isNotBlank()) {
                        event.categoryId.split(",").mapNotNull { it.trim().toIntOrNull() }
                    } else {
                        dataPreferencesManager.selectedAffirmationCategoryIds.takeIf { it.isNotEmpty() }
                            ?.let { savedIds ->
                                savedIds.split(",").mapNotNull { it.toIntOrNull() }
                            } ?: emptyList()
                    }
                    
                    val postBody = mutableMapOf<String, Any>(
                        "category" to categoriesList
                    )
                    if (event.stageId.isNotBlank()) {
                        // A blank stage id sends no stage key. A non-blank, non-numeric one throws
                        // NumberFormatException inside this coroutine.
                        postBody["stage"] = event.stageId.toInt()
                    }
                    
                    jwtBuilder.createJwt(postBody).let { token ->
                        val resource = affirmationRepo.getAffirmation(token)
                        // Any status other than SUCCESS is ignored, so the previous affirmations
                        // and journey fields stay in place.
                        when (resource.status) {
                            Status.SUCCESS -> {
                                val affirmations = resource.data ?: emptyList()
                                
                                // Extract unique languages from all affirmations
                                val uniqueLanguages = mutableSetOf<Int>()
                                val availableLanguages = mutableListOf<AvailableLanguage>()
                                
                                // Languages are deduplicated by id, keeping the first-seen name
                                // and order. For example, ids [1, 2] then [2, 3] give [1, 2, 3].
                                affirmations.forEach { affirmation ->
                                    affirmation.languages.forEach { language ->
                                        if (uniqueLanguages.add(language.language_id)) {
                                            availableLanguages.add(
                                                AvailableLanguage(
                                                    id = language.language_id,
                                                    displayName = language.language_name
                                                )
                                            )
                                        }
                                    }
                                }
                                
                                // Fall back to the first affirmation when the requested one is not in the list
                                val index = if (event.affirmationId != 0 && affirmations.any { it.id == event.affirmationId }) event.affirmationId else affirmations.firstOrNull()?.id ?: 0
                                // Here index holds an affirmation id, not a position. For example,
                                // with ids [5, 8, 9] and affirmationId 8, indexInList is 1. It is
                                // -1 only for an empty list, where the id is 0, and then position
                                // 0 is stored.
                                val indexInList = affirmations.map { it.id }.indexOf(index)
                                _state.update { state ->
                                    state.copy(
                                        userAffirmations = affirmations,
                                        currentAffirmationIndex = if (indexInList >= 0) indexInList else 0,
                                        currentAffirmationId = index,
                                        availableLanguages = availableLanguages,
                                        stageId = event.stageId,
                                        journeyId = event.journeyId,
                                        isJourneyCompletedCall = event.isJourneyCompletedCall,
                                        isLastJourney = event.isLastJourney,
                                        journeyName = event.journeyName,
                                        subGoal = event.subGoal,
                                        subGoalName = event.subGoalName
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            is AffirmationEvents.LoadAffirmationCategories -> {
                viewModelScope.launch {
                    // The body is empty, so the server returns all categories. Those with
                    // isPreferred == 1 start out selected, stored by name.
                    jwtBuilder.createJwt(emptyMap()).let { token ->
                        val resource = affirmationRepo.getAffirmationCategories(token)
                        when (resource.status) {
                            Status.SUCCESS -> {
                                _state.update { state ->
                                    state.copy(
                                        affirmationCategories = resource.data ?: emptyList(),
                                        selectedCategories = resource.data?.filter { it.isPreferred == 1 }?.map { it.name }
                                            ?: emptyList()
                                    )
                                }
                                // The callback fires only on success, after the categories are
                                // already in state.
                                event.categoriesLoaded()
                            }
                            else -> {}
                        }
                    }
                }
            }
            is AffirmationEvents.OnAffirmationCompleted -> {
                viewModelScope.launch {
                    // The Finished analytics event is sent only outside a journey and sub-goal. It
                    // is skipped when the last match was CORRECT.
                    if (event.journeyId.isBlank() && event.subGoal.isBlank()) {
                        if (_state.value.affirmationMatchState != AffirmationMatchState.CORRECT) {
                            val currentAff = _state.value.userAffirmations.getOrNull(_state.value.currentAffirmationIndex)
                            val event1 = EventHelper.ActivityAction.Finished
                            val activityId = eventHelper.getEventActivityNameFromType(type = 9)
                            val affirmation = currentAff?.getAffirmationText(_state.value.selectedLanguagePref) ?: ""
                            val language = currentAff?.languages?.firstOrNull { it.language_id == _state.value.selectedLanguagePref }
                            val languageName = language?.language_name ?: ""
                            eventHelper.activityEvent(
                                "",
                                activityId,
                                _state.value.selectedLanguagePref,
                                languageName,
                                0,
                                "",
                                event1,
                                if (event.journeyId.isNotBlank()) "Journey" else "Affirmation",
                                event.subSection,
                                "",
                                affirmation,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "Normal",
                                event.journeyId,
                                event.journeyName,
                                event.subGoal,
                                event.subGoalName
                            )
                        }
                    }
                    
                    // A blank, non-numeric or non-positive journey id, such as "" or "0", reports
                    // a plain task with activity_id "0". A journey id such as "12" reports journey
                    // completion instead. Neither response is inspected.
                    if ((event.journeyId.toIntOrNull() ?: 0) <= 0) {
                        val postBody = mapOf(
                            "activity_type" to 9,
                            "activity_id" to "0",
                            "completed_at" to getTodaysDate("yyyy/MM/dd"),
                            "xp" to _state.value.xpPoints,
                            "level" to _state.value.level
                        )
                        jwtBuilder.createJwt(postBody).let { token ->
                            affirmationRepo.taskCompleted(token)
                        }
                    } else {
                        // sub_goal comes from stored preferences, not from the event.
                        val postBody = mapOf(
                            "activity_type" to 9,
                            "activity_id" to event.activityId,
                            "completed_at" to getTodaysDate("yyyy/MM/dd"),
                            "xp" to _state.value.xpPoints,
                            "level" to _state.value.level,
                            "journey_id" to event.journeyId,
                            "stage" to event.stageId,
                            "sub_goal" to dataPreferencesManager.userSubGoal,
                            "series_id" to 0,
                        )
                        jwtBuilder.createJwt(postBody).let { token ->
                            affirmationRepo.journeyCompleted(token)
                        }
                    }
                }
            }
            is AffirmationEvents.OnCategorySelected -> {
                // Reload the affirmations
                viewModelScope.launch {
                    // The request body is empty, so no category or stage filter is sent. Only
                    // userAffirmations is replaced; currentAffirmationIndex is left as it was even
                    // if the list length changes.
                    viewModelScope.launch {
                        jwtBuilder.createJwt(emptyMap()).let { token ->
                            val resource = affirmationRepo.getAffirmation(token)
                            when (resource.status) {
                                Status.SUCCESS -> {
                                    _state.update { state ->
                                        state.copy(
                                            userAffirmations = resource.data ?: emptyList()
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            is AffirmationEvents.OnShareImageClicked -> {
                viewModelScope.launch {
                    val user = userDataRepository.data.first()
                    // apply makes the generated bitmap available as this for the share call. A
                    // missing referral code is sent as an empty string.
                    urlShareHelper.createBitmapFromPicture(event.picture).apply {
                        urlShareHelper.shareTextWithBitmap(
                            text = "\nBoost Your Day with Positive Affirmations! \nI've been using this amazing app for daily affirmations, and it has helped me stay focused, positive, and motivated! \n" +
                                    "I thought you might love it too!\nGive it a try: {shareLink}",
                            context = event.context,
                            bitmap = this,
                            pageName = "19",
                            referralCode = user.referal_code ?: "",
                            shareLinkAdded = true
                        )
                    }
                }
            }
            is AffirmationEvents.ToggleFavorite -> {
                viewModelScope.launch {
                    // The server flips the affirmation's favourite and answers with its new state.
                    jwtBuilder.createJwt(mapOf("affirmation_id" to event.affirmationObj.id)).let { token ->
                        val resource = affirmationRepo.toggleFavourite(token)
                        if (resource.status == Status.SUCCESS) {
                            // A true server flag maps to 1, and false or missing data maps to 0.
                            // Only the affirmation with the matching id is copied with the new
                            // value.
                            val isFavourite = if (resource.data?.isFavourite == true) 1 else 0
                            _state.update { state ->
                                state.copy(
                                    userAffirmations = state.userAffirmations.map {
                                        if (it.id == event.affirmationObj.id) it.copy(isFavourite = isFavourite) else it
                                    }
                                )
                            }
                        }
                    }
                }
            }
            is AffirmationEvents.ToggleCategorySelection -> {
                viewModelScope.launch {
                    val currentCategories = _state.value.selectedCategories.toMutableList()
                    // Tapping a selected category always removes it. A new one is added only while
                    // fewer than 5 are selected, so a sixth selection is silently ignored.
                    if (currentCategories.contains(event.category)) {
                        currentCategories.remove(event.category)
                    } else if (currentCategories.size < 5) {
                        currentCategories.add(event.category)
                    }
                    _state.update { it.copy(selectedCategories = currentCategories) }
                }
            }

            is AffirmationEvents.ChangeBackground -> {
                // This ViewModel sets the flag but never clears it.
                _state.update {
                    it.copy(
                        showBackgroundPicker = true
                    )
                }
            }

            is AffirmationEvents.NavigateToFavorites -> {
                // As with the background picker, the flag is only ever set here.
                _state.update {
                    it.copy(
                        navigateToFavorites = true
                    )
                }
            }
            is AffirmationEvents.SaveCategoryPreferences -> {
                viewModelScope.launch {
                    // Selected names are mapped back to category ids through
                    // affirmationCategories. Names not found there are dropped.
                    val selectedCategories = _state.value.affirmationCategories
                        .filter { _state.value.selectedCategories.contains(it.name) }
                        .map { it.id }
                    // The ids are saved locally before the server call, so the local preference
                    // persists even if the update fails.
                    dataPreferencesManager.selectedAffirmationCategoryIds = selectedCategories.joinToString(",")
                    viewModelScope.launch {
                        jwtBuilder.createJwt(mapOf("category_ids" to selectedCategories)).let { token ->
                            val resource = affirmationRepo.updateUserCategoryPreferences(token)
                            when (resource.status) {
                                Status.SUCCESS -> {
                                    // Passing a blank categoryId makes LoadAffirmation read the
                                    // ids just saved above. The blank stage id means no stage
                                    // filter is sent.
                                    onEvent(AffirmationEvents.LoadAffirmation("", 0, "", "", false, false, "", "", ""))
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            is AffirmationEvents.UpdateCurrentAffirmationIndex -> {
                // Moving to another affirmation turns dictation off and stops both recognition and
                // speech, so no audio from the previous affirmation continues.
                _state.update { state ->
                    state.copy(
                        currentAffirmationIndex = event.index,
                        dictating = false
                    )
                }
                stopRecognition()
                textToSpeechManager.stop()
            }
            is AffirmationEvents.ChangeDictatingState -> {
                _state.update { state ->
                    state.copy(
                        dictatingState = event.dictatingState
                    )
                }
            }

            is AffirmationEvents.ToggleDictating -> {
                _state.update { state ->
                    state.copy(
                        dictating = !state.dictating
                    )
                }
                // This reads the value after the toggle, so true means dictation has just been
                // switched on. Recognition is stopped before speaking so the two do not run at
                // once.
                if (_state.value.dictating) {
                    stopRecognition()
                    // Language 1 selects US English and every other value selects Hindi. On
                    // completion only dictatingState goes back to MUTE; the dictating flag keeps
                    // its value.
                    textToSpeechManager.speakAffirmation(
                        affirmation = event.text,
                        language = if (event.language == 1) TextToSpeechManager.SupportedLanguage.ENGLISH_US else TextToSpeechManager.SupportedLanguage.HINDI,
                        onComplete = {
                            onEvent(AffirmationEvents.ChangeDictatingState(DictatingState.MUTE))
                        }
                    )
                } else {
                    textToSpeechManager.stop()
                }
            }
            is AffirmationEvents.ToggleSpeechRecognition -> {
                // This acts as a toggle based on the mirrored recording flag. A click while
                // recording only stops recognition.
                if (_state.value.isRecording) {
                    stopRecognition()
                } else {
                    val currentAff = _state.value.userAffirmations.getOrNull(_state.value.currentAffirmationIndex)
                    val event1 = EventHelper.ActivityAction.Start
                    val activityId = eventHelper.getEventActivityNameFromType(type = 9)
                    val affirmation = currentAff?.getAffirmationText(_state.value.selectedLanguagePref) ?: ""
                    val language = currentAff?.languages?.firstOrNull { it.language_id == _state.value.selectedLanguagePref }
                    val languageName = language?.language_name ?: ""
                    // When no affirmation sits at the current index, the id argument is the string
                    // "null" and the text and category are empty.
                    eventHelper.activityEvent(
                        "",
                        activityId,
                        _state.value.selectedLanguagePref,
                        languageName,
                        0,
                        "",
                        event1,
                        if (_state.value.subGoalName.isBlank()) "Affirmation" else "Journey",
                        event.screenName,
                        currentAff?.id.toString(),
                        affirmation,
                        "",
                        currentAff?.category ?: "",
                        "",
                        "",
                        "",
                        "Normal",
                        _state.value.journeyId,
                        event.journeyName,
                        event.subGoal,
                        event.subGoalName
                    )
                    // A category containing "Bhagwat" forces hi-IN whatever the preference.
                    // Otherwise preference 2 gives hi-IN and anything else gives en-US.
                    val languageCode = if (currentAff?.category?.contains("Bhagwat") == true) "hi-IN" else if (_state.value.selectedLanguagePref == 2) "hi-IN" else "en-US"
                    // Partial results are ignored; only the final result is scored and written to
                    // state.
                    speechRecognitionManager.startListening(
                        onResult = {},
                        onFinalResult = {txt ->
                            val score = matchScore(affirmation, txt)
                            _state.update { state ->
                                state.copy(
                                    recognizedSpeech = txt,
                                    affirmationCompletionPercentage = score * 100,
                                    affirmationMatchState = if (score > 0.7) {
                                        // A score above 0.85 is CORRECT, above 0.7 up to 0.85 is
                                        // PARTIAL, and 0.7 or less is INCORRECT. For example, 8 of
                                        // 10 words gives 0.8, which is PARTIAL at 80%. The attempt
                                        // count rises on every final result.
                                        if (score > 0.85) AffirmationMatchState.CORRECT
                                        else AffirmationMatchState.PARTIAL
                                    } else AffirmationMatchState.INCORRECT,
                                    currentAffirmationCount = state.currentAffirmationCount + 1
                                )
                            }
                            if (_state.value.affirmationMatchState == AffirmationMatchState.CORRECT) {
                                viewModelScope.launch {
                                    // Only affirmations opened from a journey report completion
                                    if (_state.value.stageId.isBlank() || _state.value.journeyId.isBlank()) {
                                        // Returning here also skips showJourneyCompletion, so
                                        // affirmations without both a stage and a journey never
                                        // raise it.
                                        return@launch
                                    }
                                    // Journey and sub-goal ids that are not numeric are reported
                                    // as 0.
                                    if (_state.value.isLastJourney) {
                                        eventHelper.journeyEvent(
                                            EventHelper.JourneyAction.Finished,
                                            _state.value.journeyId.toIntOrNull() ?: 0,
                                            _state.value.journeyName,
                                            _state.value.subGoal.toIntOrNull() ?: 0,
                                            _state.value.subGoalName
                                        )
                                    }
                                    if (_state.value.isJourneyCompletedCall) {
                                        val journeyState = MutableStateFlow(JourneyState())
                                        val userData = MutableStateFlow(User())
                                        // This body sends a fixed xp of 10 rather than xpPoints,
                                        // and series_id -1 where OnAffirmationCompleted sends 0.
                                        val postBody = mapOf(
                                            "xp" to 10,
                                            "activity_id" to _state.value.currentAffirmationId,
                                            "activity_type" to 9,
                                            "level" to (userData.value.level ?: "0"),
                                            "completed_at" to getTodaysDate("yyyy/MM/dd"),
                                            "journey_id" to _state.value.journeyId,
                                            "stage" to _state.value.stageId,
                                            "sub_goal" to dataPreferencesManager.userSubGoal,
                                            "series_id" to -1
                                        )
                                        jwtBuilder.createJwt(postBody).let { token ->
                                            val resource = mediaRepo.callJourneyCompletedApi(token)
                                            when (resource.status) {
                                                Status.SUCCESS -> {
                                                    // journeyStarted is set only when the completion
                                                    // call succeeds.
                                                    dataPreferencesManager.journeyStarted = true
                                                    val response = resource.data
                                                    journeyState.update { journey ->
                                                        journey.copy(
                                                            stageImgUrl = response?.stageUrl ?: "",
                                                            stageText = response?.stageText ?: "",
                                                            journeyName = response?.journeyName ?: ""
                                                        )
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    }
                                    // This is reached whether or not the completion call ran or
                                    // succeeded, as long as both stage and journey ids are
                                    // present.
                                    _state.update { state ->
                                        state.copy(showJourneyCompletion = true)
                                    }
                                }
                            }
                        },
                        recordingComplete = {
                            Log.e("SpeechRecognition", "Speech recognition error")
                        },
                        language = languageCode
                    )
                }
            }
        }
    }

    /**
     * Share of the affirmation's words found in the spoken text, from 0 to 1. Case and punctuation
     * are ignored, and a word counts when either text's word contains the other.
     */
    private fun matchScore(expected: String, spoken: String): Double {
        val delimiters = arrayOf(" ", ".", ",", "!", "?", ";", ":")
        val expectedWords = expected.lowercase().split(*delimiters).filter { it.isNotBlank() }
        val spokenWords = spoken.lowercase().split(*delimiters).filter { it.isNotBlank() }
        // An expected text with no words scores 0.0, which also avoids dividing by zero. Empty
        // spoken text likewise scores 0.0.
        if (expectedWords.isEmpty()) return 0.0
        val matched = expectedWords.count { target -> spokenWords.any { it == target || it.contains(target) || target.contains(it) } }
        return matched.toDouble() / expectedWords.size
    }

    private fun stopRecognition() {
        _state.value.userAffirmations.getOrNull(_state.value.currentAffirmationIndex)
        // Only recognizedSpeech is cleared. The completion percentage and match state keep the
        // last attempt's values.
        speechRecognitionManager.stopListening()
        _state.update { state ->
            state.copy(
                recognizedSpeech = ""
            )
        }
    }

    /**
     * This stops recognition and releases text-to-speech when the ViewModel is discarded, so
     * neither manager keeps running afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        speechRecognitionManager.stopListening()
        textToSpeechManager.destroy()
    }
}
