/*
 * Drives the screen shown after an activity finishes, keeping all screen data in one
 * PostActivityState flow plus a User flow. On creation it seeds the permission and reminder flags
 * from stored denial and click counts and copies the user once. It then keeps the reminder count
 * and the user's name, XP, coins and image in sync by collecting repository flows. Most public
 * methods only launch a helper object in viewModelScope and hand it this ViewModel; the helpers
 * read and write stateFlow and the repositories through the internal members. Journal entries, XP
 * rewards and random prompts are handled here directly.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_diary.data.AESEncryptorDecryptor
import level.game.feature_diary.domain.DiaryRepo
import level.game.feature_post_activity.domain.PostActivityRepo
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.SpeechRecognitionManager
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.room.entities.DiaryEntity
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Each constructor dependency is kept under an internal or public name so helper objects in the
 * same module can reach it.
 */
class PostActivityViewModel(
    private val postActivityRepo: PostActivityRepo,
    internal val jwtBuilder: JwtBuilder,
    internal val userDataRepository: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    private val shareUrlShareHelper: UrlShareHelper,
    internal val eventHelper: EventHelper,
    internal val diaryRepo: DiaryRepo,
    val speechToTextHelper: SpeechRecognitionManager,
    internal val activityFavoriteUseCase: ActivityFavoriteUseCase
) : ViewModel() {
    /**
     * One AES helper per ViewModel, left internal so helper objects can use it.
     */
    internal val encryptorDecryptor = AESEncryptorDecryptor()
    /**
     * Internal aliases for private or differently named constructor parameters, so helpers read
     * them under one name.
     */
    internal val repo: PostActivityRepo get() = postActivityRepo
    internal val urlShareHelper: UrlShareHelper get() = shareUrlShareHelper
    internal val speechRecognitionManager: SpeechRecognitionManager get() = speechToTextHelper


    /**
     * Holds the full User; it is set once in init from the first emission and is not updated
     * afterwards.
     */
    private val userFlow = MutableStateFlow(User())
    val user = userFlow.asStateFlow()

    /**
     * The single source of screen state; it is internal so helper objects can update it while the
     * UI sees only the read-only state below.
     */
    internal val stateFlow = MutableStateFlow(
        PostActivityState()
    )
    val state = stateFlow.asStateFlow()

    /**
     * Wall-clock millis captured when the ViewModel is built; addJournalEntry passes it as two of
     * the DiaryEntity fields, so every entry saved through one ViewModel shares this value.
     */
    val startTime = Instant.now().toEpochMilli()


    init {


        // Runs in order: flags first, then one read of the user, then an endless collect of
        // reminders, so this coroutine stays alive for the whole scope.
        viewModelScope.launch {
            stateFlow.update {
                // A prompt may be asked while it has been denied fewer than two times (counts 0 or
                // 1 allow it, 2 blocks it); the journal reminders stay visible while their click
                // counts are below four.
                it.copy(
                    canAskForNotificationPermission = dataPreferencesManager.notificationPermissionDenialCount < 2,
                    canAskForWidgetPermission = dataPreferencesManager.widgetPermissionDenialCount < 2,
                    canAskForReminderPermission = dataPreferencesManager.reminderPermissionDenialCount < 2,
                    canAskForReferralPermission = dataPreferencesManager.referralPermissionDenialCount < 2,
                    isContinueReminderVisible = dataPreferencesManager.journalPostActivityCountForNotNowClick < 4,
                    isJournalReminderVisible = dataPreferencesManager.journalPostActivityCountForContinueClick < 4,
                )
            }


            userFlow.update {
                // first() suspends until the repository emits, so reminder collection below starts
                // only after the user is loaded.
                userDataRepository.data.first()
            }

            //  Setting  reminders
            postActivityRepo.getReminderCount().collect { reminders ->
                stateFlow.update {
                    // Only the number of reminders is kept, not the list.
                    it.copy(
                        reminderAlarms = reminders.size,
                    )
                }
            }
        }


        //  Getting user info
        viewModelScope.launch {
            // This is a separate coroutine because the collect above never returns. Each user
            // emission refreshes the header fields: a null name or image becomes empty, and
            // missing or non-numeric coins become 0.
            userDataRepository.data.collect {
                stateFlow.update { state ->
                    state.copy(
                        userName = it.name.orEmpty(),
                        userXp = it.xpoints.toString(),
                        userCoins = it.coins?.toIntOrNull() ?: 0,
                        userImageUrl = it.image_url.orEmpty()
                    )
                }
            }
        }

    }


    /* To get the journey stage shown after the activity */
    fun getStageData() {
        // Like most actions here, the work lives in a helper object that receives this ViewModel
        // and runs inside viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { PostActivityViewModelGetStageData1(this@PostActivityViewModel)() }
    }

    /* To get the post activity screen data and the favourite flags of its activities */
    fun loadPostActivityData(activityId: Int, seriesId: Int, activityType: Int, journeyId: String, subGoal: String) {
        viewModelScope.launch {
            PostActivityViewModelLoadPostActivityData2(this@PostActivityViewModel, activityId, seriesId, activityType, journeyId, subGoal)()
        }
    }

    /* To get the streak */
    fun getStreakData() {
        viewModelScope.launch { PostActivityViewModelGetStreakData1(this@PostActivityViewModel)() }
    }

    /* To get the weekly workout stats */
    fun loadWorkoutStats() {
        viewModelScope.launch { PostActivityViewModelLoadWorkoutStats1(this@PostActivityViewModel).invokeSuspend() }
    }

    fun onNotificationPermissionDenied() {
        viewModelScope.launch { PostActivityViewModelOnNotificationPermissionDenied1(this@PostActivityViewModel).invokeSuspend() }
    }

    fun onWidgetPermissionDenied() {
        viewModelScope.launch { PostActivityViewModelOnWidgetPermissionDenied1(this@PostActivityViewModel).invokeSuspend() }
    }

    fun onReminderPermissionDenied() {
        viewModelScope.launch { PostActivityViewModelOnReminderPermissionDenied1(this@PostActivityViewModel).invokeSuspend() }
    }

    fun onReferralPermissionDenied() {
        viewModelScope.launch { PostActivityViewModelOnReferralPermissionDenied1(this@PostActivityViewModel).invokeSuspend() }
    }

    /* To send the rating and review; onSuccess runs after the response is stored */
    fun postRatingAndReview(rating: Int, activityId: Int, review: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            PostActivityViewModelPostRatingAndReview1(this@PostActivityViewModel, activityId, rating, review, onSuccess).invokeSuspend()
        }
    }

    fun shareAffirmationImage(context: Context, picture: Picture, categoryId: Int) {
        viewModelScope.launch {
            PostActivityViewModelShareAffirmationImage1(this@PostActivityViewModel, picture, context, categoryId).invokeSuspend()
        }
    }

    fun shareStreakImage(context: Context, picture: Picture, textToShare: String) {
        viewModelScope.launch {
            PostActivityViewModelShareStreakImage(this@PostActivityViewModel, picture, textToShare, context)()
        }
    }

    fun startSpeechToText() {
        viewModelScope.launch { PostActivityViewModelStartSpeechToText(this@PostActivityViewModel)() }
    }

    /* Recognised speech is shown after the typed answer */
    fun onSpeechResultReceived(text: String) {
        // Replaces ongoingText outright with the recognised text, synchronously on the caller's
        // thread.
        stateFlow.update { it.copy(ongoingText = text) }
    }

    fun toggleFavorite(activity: ActivityResponse?) {
        viewModelScope.launch { PostActivityViewModelToggleFavorite(activity, this@PostActivityViewModel)() }
    }

    fun updateNotNowCount() {
        // Runs without a coroutine, so the helper finishes before this returns.
        PostActivityViewModelUpdateNotNowCount(this)()
    }

    fun updateStarJournalingCount() {
        PostActivityViewModelUpdateStarJournalingCount(this)()
    }

    fun editAnswer(answer: String) {
        viewModelScope.launch { EditAnswerCoroutine(this@PostActivityViewModel, answer).run() }
    }

    fun getJournalData(activityId: String, activityType: Int) {
        viewModelScope.launch { GetJournalDataCoroutine(this@PostActivityViewModel, activityId, activityType)() }
    }

    fun getJournalRecommendation(activityId: String) {
        viewModelScope.launch { GetJournalRecommendationCoroutine(this@PostActivityViewModel)() }
    }

    /* Any entry */
    fun hasContent(): Boolean =
        stateFlow.value.diaryDetailData?.diaryBody?.trim().orEmpty() != "" || stateFlow.value.diaryDetailData?.imageNames?.isNotEmpty() == true
                || stateFlow.value.diaryDetailData?.audioMeta?.isNotEmpty() == true || stateFlow.value.diaryDetailData?.diaryTitle?.trim().orEmpty() != ""


    /* To get league stats */
    fun loadLeagueStats() {
        viewModelScope.launch {
            GetLeagueStatsCoroutine(this@PostActivityViewModel)()
        }
    }

    /* To get Post activity stats */
    fun loadPostActivityStats(activityGoal: Int){
        // Goals 4, 24 and 26 are all queried as goal 2, and any other value passes through; for
        // example 24 becomes 2 while 7 stays 7.
        val goal = if(activityGoal == 4 || activityGoal == 24 || activityGoal == 26){ 2 }else{ activityGoal }
        viewModelScope.launch {
            GetPostActivityStatsCoroutine(this@PostActivityViewModel, goal)()
        }
    }


    /* To save the reward */
    fun saveXpReward(goalType: Int, rewardDate: String, security: Boolean) {
        // An empty date stays empty. Otherwise a UTC timestamp with milliseconds is cut down to
        // its yyyy-MM-dd day, and a null parse result also gives an empty string.
        val date = if(rewardDate.isEmpty()){""}else{getDateAsYouWant(
            rewardDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd") ?: ""}
        viewModelScope.launch {
            saveXpRewardCoroutine(goalType, date, postActivityRepo, security)
        }
    }

    /* Claims the reward of the given goal type for the given day */
    private suspend fun saveXpRewardCoroutine(goalType: Int, date: String, repo: PostActivityRepo, security: Boolean) {
        // The claims travel inside the token built by jwtBuilder rather than as plain arguments;
        // security is passed through unchanged.
        val jwtToken = jwtBuilder.createJwt(
            mapOf("activity_type" to goalType, "date" to date, "security" to security)
        )
        repo.saveXpReward(jwtToken)
    }

    /* To share image */
    fun shareImage(context: Context, picture : Picture){
        viewModelScope.launch {
            PostActivityViewModelShareImage(this@PostActivityViewModel, picture, context)()
        }
    }

    /* To check whether a free trial user should go to payment */
    fun checkFreeTrialNavigation(){
        viewModelScope.launch {
            PostActivityViewModelFreeTrialNavigation(this@PostActivityViewModel)()
        }
    }

    
    fun chooseRandomPrompt(list: List<String>) : String {
        // An empty list returns an empty prompt without touching state; random() would throw on an
        // empty list.
        if (list.isEmpty()) return ""
        
        val randomPrompt = list.random()
        
        // Update the diary data with the random prompt
        stateFlow.update {
            // If diaryDetailData is null it stays null, so the prompt is returned but not applied. The body
            // is cleared so earlier text does not remain under a new prompt.
            it.copy(
                diaryDetailData = it.diaryDetailData?.copy(
                    diaryTitle = randomPrompt,
                    diaryBody = "",
                )
            )
        }
        
        return randomPrompt
    }

    /* To add JournalEntry */
    internal suspend fun addJournalEntry(activity: Int, activityName: String, wasActivityDoneLocally: Boolean) {
        // Reads the latest user once; a null uuid is stored as an empty string.
        val user = userDataRepository.data.first()
        // The Finished event is logged before the row is inserted. It uses the name for activity
        // type 6 and the current diary type, which is empty when no diary data is loaded.
        eventHelper.activityEvent(
            "",
            eventHelper.getEventActivityNameFromType(6),
            0,
            "",
            0,
            "",
            EventHelper.ActivityAction.Finished,
            "Post Journey Journal",
            "",
            activity.toString(),
            stateFlow.value.diaryDetailData?.diaryType ?: "",
            "",
            "",
            "",
            "",
            "",
            "Normal",
            "",
            "",
            "",
            "",
        )

        // Only image names and audio names are stored. With no diary data, the type and category
        // are empty and both lists are empty.
        diaryRepo.insertDiary(
            DiaryEntity(
                startTime,
                user.uuid.orEmpty(),
                wasActivityDoneLocally,
                startTime,
                0L,
                stateFlow.value.diaryDetailData?.diaryType ?: "",
                activityName,
                stateFlow.value.diaryDetailData?.diaryCategory ?: "",
                false,
                stateFlow.value.diaryDetailData?.imageNames.orEmpty(),
                stateFlow.value.diaryDetailData?.audioMeta?.map { it.audioName }.orEmpty()
            )
        )
    }

}
