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
import level.game.level_core.domain.User
import level.game.level_core.extensions.SpeechRecognitionManager
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.room.entities.DiaryEntity
import level.game.level_core.use_cases.ActivityFavoriteUseCase

class PostActivityViewModel(
    private val postActivityRepo: PostActivityRepo,
    private val jwtBuilder: JwtBuilder,
    private val userDataRepository: UserDataRepository,
    private val dataPreferencesManager: DataPreferencesManager,
    private val shareUrlShareHelper: UrlShareHelper,
    private val eventHelper: EventHelper,
    private val diaryRepo: DiaryRepo,
    val speechToTextHelper: SpeechRecognitionManager,
    private val activityFavoriteUseCase: ActivityFavoriteUseCase
) : ViewModel() {
    private val encryptorDecryptor = AESEncryptorDecryptor()


    private val userFlow = MutableStateFlow(User())
    val user = userFlow.asStateFlow()

    private val stateFlow = MutableStateFlow(
        PostActivityState()
    )
    val state = stateFlow.asStateFlow()

    val startTime = Instant.now().toEpochMilli()


    init {


        viewModelScope.launch {
            // Denial counts are read once, at creation. Permission cards hide after two denials,
            // and journal reminders hide once their click count reaches 4.
            stateFlow.update {
                it.copy(
                    isNotificationPermissionVisible = dataPreferencesManager.notificationPermissionDenialCount < 2,
                    isWidgetPermissionVisible = dataPreferencesManager.widgetPermissionDenialCount < 2,
                    isReminderPermissionVisible = dataPreferencesManager.reminderPermissionDenialCount < 2,
                    isReferralPermissionVisible = dataPreferencesManager.referralPermissionDenialCount < 2,
                    isContinueReminderVisible = dataPreferencesManager.journalPostActivityCountForNotNowClick < 4,
                    isJournalReminderVisible = dataPreferencesManager.journalPostActivityCountForContinueClick < 4,
                )
            }


            userFlow.update {
                userDataRepository.data.first()
            }

            //  Setting  reminders
            postActivityRepo.getReminderCount().collect { reminders ->
                stateFlow.update {
                    it.copy(
                        reminderCount = reminders.size,
                    )
                }
            }
        }


        //  Getting user info
        viewModelScope.launch {
            userDataRepository.data.collect {
                // A null or non-numeric coins string shows as 0.
                stateFlow.update { state ->
                    state.copy(
                        userName = it.name.orEmpty(),
                        userXpoints = it.xpoints.toString(),
                        userCoins = it.coins?.toIntOrNull() ?: 0,
                        userAvatar = it.image_url.orEmpty()
                    )
                }
            }
        }

    }


    /* Any entry */
    fun hasContent(): Boolean =
        stateFlow.value.diaryData?.diaryBody?.trim() != "" || stateFlow.value.diaryData?.imageNames?.isNotEmpty() == true
                || stateFlow.value.diaryData?.audioMeta?.isNotEmpty() == true || stateFlow.value.diaryData?.diaryTitle?.trim() != ""


    /* To get league stats */
    fun loadLeagueStats() {
        viewModelScope.launch {
            leagueStatsCoroutine(postActivityRepo)
        }
    }

    /* To get Post activity stats */
    fun loadPostActivityStats(activityGoal: Int){
        // Goal types 4, 24 and 26 share the stats of goal 2, so loadPostActivityStats(24) requests
        // stats for goal 2; all other values pass through unchanged.
        val goal = if(activityGoal == 4 || activityGoal == 24 || activityGoal == 26){ 2 }else{ activityGoal }
        viewModelScope.launch {
            postActivityStatsCoroutine(postActivityRepo, goal)
        }
    }


    /* To save the reward */
    fun saveXpReward(goalType: Int, rewardDate: String, security: Boolean) {
        // Converts an ISO-8601 UTC timestamp with milliseconds to its yyyy-MM-dd day. An empty
        // input, or one that fails to parse, sends an empty date.
        val date = if(rewardDate.isEmpty()){""}else{getDateAsYouWant(
            rewardDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd") ?: ""}
        viewModelScope.launch {
            saveXpRewardCoroutine(goalType, date, postActivityRepo, security)
        }
    }

    /* To share image */
    fun shareImage(context: Context, picture : Picture){
        viewModelScope.launch {
            shareImageCoroutine(postActivityRepo, picture, context)
        }
    }

    /* To check whether a free trial user should go to payment */
    fun checkFreeTrialNavigation(){
        viewModelScope.launch {
            freeTrialCoroutine(postActivityRepo)
        }
    }

    
    fun chooseRandomPrompt(list: List<String>) : String {
        // An empty list returns "" and leaves state untouched.
        if (list.isEmpty()) return ""
        
        val randomPrompt = list.random()
        
        // Update the diary data with the random prompt
        stateFlow.update {
            // If diaryData is null it stays null, so the prompt is returned but not applied. Body
            // and HTML are cleared so earlier text does not remain under a new prompt.
            it.copy(
                diaryData = it.diaryData?.copy(
                    diaryTitle = randomPrompt,
                    diaryBody = "",
                    diaryBodyHtml = "",
                )
            )
        }
        
        return randomPrompt
    }

    /* To add JournalEntry */
    private suspend fun addJournalEntry(activity: Int, activityName: String, wasActivityDoneLocally: Boolean) {
        // Reads the current user rather than userFlow's snapshot, so the diary row gets the latest
        // uuid, or "" if it is null.
        val user = userDataRepository.data.first()
        // The event name always comes from type 6; the activity argument is sent only as a string
        // field.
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
            stateFlow.value.diaryData?.diaryType ?: "",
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

        diaryRepo.insertDiary(
            DiaryEntity(
                startTime,
                user.uuid.orEmpty(),
                wasActivityDoneLocally,
                startTime,
                0L,
                stateFlow.value.diaryData?.diaryType ?: "",
                activityName,
                stateFlow.value.diaryData?.diaryCategory ?: "",
                false,
                stateFlow.value.diaryData?.imageNames.orEmpty(),
                stateFlow.value.diaryData?.audioMeta?.map { it.audioName }.orEmpty()
            )
        )
    }

}
