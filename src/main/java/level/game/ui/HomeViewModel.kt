/*
 * Backs the home screen: HomeViewModel keeps one HomeScreenState in a MutableStateFlow, exposes it
 * read-only as uiState, and changes it only through copy-on-update calls. Most public methods
 * either edit that state at once or launch a coroutine in viewModelScope that hands the view model
 * to a top-level helper, which uses the injected repositories and writes results back into the
 * same flow. The view model also observes a lifecycle owner to measure engagement time and to
 * refetch astro aspects when the app resumes on a new day. startupWork runs once from init, and
 * the helpers below it show the JWT-then-repository pattern that the network calls follow.
 */
package level.game.ui

import android.content.Context
import android.graphics.Picture
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import level.game.R
import level.game.domain.HomeRepo
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.feature_astro.domain.AstroRepo
import level.game.feature_festival.domain.FestivalRepo
import level.game.feature_payments.data.LevelPaymentRepository
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.InAppConstants
import level.game.level_core.constants.InAppConstants.HallOfFameAppreciation
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.StoreOnboardingTagsUseCase
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.domain.UserStreakRepo
import level.game.level_core.extensions.SpeechRecognitionManager
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status
import level.game.level_core.room.domain.AppLaunchedTracker
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_core.ui.championGradientEnd
import level.game.level_core.ui.championGradientStart
import level.game.level_core.ui.challengerGradientEnd
import level.game.level_core.ui.challengerGradientStart
import level.game.level_core.ui.legendaryGradientEnd
import level.game.level_core.ui.masterGradientEnd
import level.game.level_core.ui.masterGradientStart

/**
 * Injected collaborators are internal so package-level helpers such as startupWork and
 * appreciationViewedWork can reach them through the view model. Shared mutable state is
 * screenStateFlow plus a few plain fields; the two saveable fields live in SavedStateHandle and so
 * survive process recreation, while the plain fields reset with each new instance.
 */
@OptIn(SavedStateHandleSaveableApi::class)
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val eventHelper: EventHelper,
    internal val homeRepo: HomeRepo,
    internal val astroRepo: AstroRepo,
    internal val festivalRepo: FestivalRepo,
    internal val jwtBuilder: JwtBuilder,
    internal val userDataRepository: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    internal val storeOnboardingTagsUseCase: StoreOnboardingTagsUseCase,
    internal val userStreakRepo: UserStreakRepo,
    internal val commonOfflineRepo: CommonOfflineRepo,
    savedStateHandle: SavedStateHandle,
    internal val revenueMapper: RevenueMapper,
    internal val levelPaymentRepository: LevelPaymentRepository,
    @param:ApplicationContext internal val context: Context,
    internal val appLaunchedTracker: AppLaunchedTracker,
    internal val levelContext: LevelContext,
    internal val urlShareHelper: UrlShareHelper,
    internal val dndModeEnabler: DndModeChecker,
    internal val speechToTextHelper: SpeechRecognitionManager,
    internal val paymentProcessor: PaymentProcessor
) : ViewModel(), LifecycleEventObserver {

    /**
     * Cleared to null by logout along with lastOpenedDate.
     */
    internal var cachedUrl: String? = null
    /**
     * The id sent as viewed by submitDesignRating and dismissAppreciationDialog.
     */
    internal var appreciationViewId = 26


    /**
     * Read on ON_RESUME: while it is null or equal to today, resuming does not refetch astro
     * aspects. logout sets it back to null.
     */
    internal var lastOpenedDate: LocalDate? = null

    /**
     * Set once the stored engagement time has been sent, so later ON_CREATE events in the same
     * saved state do not send it again.
     */
    private var isEngagementTimeCalled by savedStateHandle.saveable{ mutableStateOf(false) }

    /**
     * Reset on every ON_RESUME and read on ON_PAUSE to compute how long the screen was in the
     * foreground.
     */
    private var appStartTime by savedStateHandle.saveable { mutableLongStateOf(
        System.currentTimeMillis()) }

    /**
     * Held so getAstroAspects can refuse to start a second fetch while one is running, and so
     * logout can cancel it.
     */
    private var astroAspectsJob: Job? = null

    // Store the appreciations data
    private val appreciations = listOf(
        // Placeholder appreciation without milestone text
        HallOfFameAppreciation(
            streak = 7100,
            title = "",
            colorList = listOf(),
            id = 100,
            image = R.drawable.hall_of_fame_chloe_0
        ),
        HallOfFameAppreciation(
            streak = 7151,
            title = "Challenger",
            colorList = listOf(challengerGradientStart, challengerGradientEnd),
            id = 151,
            image = R.drawable.hall_of_fame_mirror_1
        ),
        HallOfFameAppreciation(
            streak = 7201,
            title = "Master",
            colorList = listOf(masterGradientStart, masterGradientEnd),
            id = 201,
            image = R.drawable.hall_of_fame_diamond_2
        ),
        HallOfFameAppreciation(
            streak = 7251,
            title = "Champion",
            colorList = listOf(championGradientStart, championGradientEnd),
            id = 251,
            image = R.drawable.hall_of_fame_trophy_3
        ),
        HallOfFameAppreciation(
            streak = 7301,
            title = "Legendary",
            colorList = listOf(Color.White, legendaryGradientEnd),
            id = 301,
            image = R.drawable.hall_of_fame_saraswati_4
        )
    )
    /**
     * Every write uses update, which retries its lambda if another write lands first, so
     * concurrent coroutines cannot lose each other's changes.
     */
    internal val screenStateFlow = MutableStateFlow(HomeScreenState())
    val uiState = screenStateFlow.asStateFlow()

    private val pendingOfflineRequests = SnapshotStateMap<String, APIRequest>()

    internal val _ratingFlow = MutableStateFlow(-1)

    /**
     * Runs the start-up jobs once per view model instance; they are tied to viewModelScope and are
     * cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            startupWork(this@HomeViewModel)
        }
    }

    /**
     * Reports a recent install or update to MoEngage and returns the last update time,
     * or an empty string if the app was never updated
     */
    fun getLastUpdateTime(context: Context): String {
        // Any exception, for example from the package manager lookup, is swallowed and the method
        // falls through to return an empty string.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val lastUpdateTime = packageInfo.lastUpdateTime
            val firstInstallTime = packageInfo.firstInstallTime
            val currentTimeMillis = System.currentTimeMillis()
            // Three hours
            val recentWindow = 10800000L
            // Install wins over update: an app installed two hours ago reports INSTALL even if it
            // was updated since; one installed a week ago and updated one hour ago reports UPDATE;
            // if neither is within the window, no status is sent.
            if (currentTimeMillis - firstInstallTime <= recentWindow) {
                MoEAnalyticsHelper.setAppStatus(context, AppStatus.INSTALL)
            } else if (currentTimeMillis - lastUpdateTime <= recentWindow) {
                MoEAnalyticsHelper.setAppStatus(context, AppStatus.UPDATE)
            }
            // Equal install and update times are treated as never updated, so only a differing
            // update time is formatted, in the device's default locale.
            if (firstInstallTime != lastUpdateTime) {
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(Date(lastUpdateTime))
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Returns the values of the first two "key=value" parts of the referrer url
     */
    fun parseReferrerUrl(referrerUrl: String): Pair<String, String> {
        return try {
            // Splits only on "&" and takes the text after the first "="; no decoding is done.
            // "a=1&b=2&c=3" gives ("1", "2"), "k=x=y" yields "x=y", a part with no "=" is returned
            // whole, and a single part leaves the second value "".
            val parts = referrerUrl.split("&")
            val first = parts.getOrNull(0)?.substringAfter("=") ?: ""
            val second = parts.getOrNull(1)?.substringAfter("=") ?: ""
            Pair(first, second)
        } catch (e: Exception) {
            Pair("", "")
        }
    }

    /**
     * Clears only the input, error, flag and listening fields; every other field of the screen
     * state is kept.
     */
    internal fun clearTransientState() {
        screenStateFlow.update {
            it.copy(
                flagState = false,
                inputText = "",
                errorMessage = "",
                isListening = false,
            )
        }
    }

    /**
     * Replaces the whole state with a fresh default, unlike clearTransientState, which keeps most
     * fields.
     */
    fun resetState() {
        screenStateFlow.update {
            HomeScreenState()
        }
    }

    fun shareAppreciation(context: Context, shareText: String) {

        viewModelScope.launch {
            // The helper object is built and then invoked at once inside the coroutine.
            ShareAppreciation1(this@HomeViewModel, context, shareText)()
        }
    }

    fun sharePerfectSheet(context: Context, picture: Picture) {
        viewModelScope.launch {
            SharePerfectSheet1(this@HomeViewModel, picture, context)()
        }
    }

    /**
     * Start speech recognition
     */
    fun startSpeechRecognition(navigate: (String) -> Unit) {
        // isListening is set before recognition starts so the UI shows listening right away.
        screenStateFlow.update {
            it.copy(
                isListening = true
            )
        }
        // The first callback copies the recognised text into inputText; the second turns listening
        // off and then passes the text to navigate; the third only turns listening off.
        speechToTextHelper.startListening(
            { text: String ->
                screenStateFlow.update {
                    it.copy(
                        inputText = text
                    )
                }
            },
            { text: String ->
                screenStateFlow.update {
                    it.copy(
                        isListening = false
                    )
                }
                navigate(text)
            },
            {
                screenStateFlow.update {
                    it.copy(
                        isListening = false
                    )
                }
            }
        )
    }

    /**
     * Stop speech recognition
     */
    fun stopSpeechRecognition() {
        // The flag is cleared here directly, not left to the recognition callbacks.
        speechToTextHelper.stopListening()
        screenStateFlow.update {
            it.copy(
                isListening = false
            )
        }
    }

    fun submitDesignRating(rating: Int, feedback: String) {

        // The appreciation is marked viewed before the rating is sent, so it counts as seen even
        // if the rating call fails.
        appreciationViewed(appreciationViewId, true)


        // The two coroutines below are launched independently, with no ordering between them; the
        // second does not wait for the first.
        viewModelScope.launch {
            SubmitDesignRating1(this@HomeViewModel, rating, feedback)()
        }

        viewModelScope.launch {
            SubmitDesignRating2(this@HomeViewModel)()
        }

    }

    fun toggleFlag() {
        screenStateFlow.update {
            it.copy(
                flagState = !it.flagState
            )
        }
    }


    fun appreciationViewed(appreciationId: Int, isViewed: Boolean) {
        // Fire-and-forget: the caller does not learn whether the server call succeeded.
        viewModelScope.launch {
            appreciationViewedWork(this@HomeViewModel, appreciationId, isViewed)
        }
    }

    fun callAppActivity(context: Context, logout: () -> Unit, appActivityCalled: () -> Unit) {

        viewModelScope.launch {
            // Note the argument order: appActivityCalled is passed before logout, the reverse of
            // this method's parameters.
            runCallAppActivity(this@HomeViewModel, context, appActivityCalled, logout)
        }
    }

    internal fun checkIfOnboardingTagsAreSaved() {

        viewModelScope.launch {
            onboardingTagsWork(this@HomeViewModel)
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {

        when (event) {

            // Sends engagement time only when a nonzero duration was stored and it has not been
            // sent yet. The flag is set right after the launch, not after the call finishes, so a
            // quick second ON_CREATE cannot send it twice.
            Lifecycle.Event.ON_CREATE -> {
                // This will be executed when the lifecycle owner is created
                if (dataPreferencesManager.userEngagementInSeconds != 0L && !isEngagementTimeCalled) {

                    viewModelScope.launch {
                        OnStateChanged1(this@HomeViewModel)()
                    }

                    isEngagementTimeCalled = true

                }

            }

            Lifecycle.Event.ON_PAUSE -> {
                // This will be executed when the activity pauses
                val endTime = System.currentTimeMillis()
                // Whole seconds by integer division, e.g. a start at 1,000 ms and a pause at
                // 126,900 ms stores 125. The stored value is overwritten, not added to.
                val duration = (endTime - appStartTime) / 1000
                dataPreferencesManager.userEngagementInSeconds = duration

            }

            Lifecycle.Event.ON_RESUME -> {
                // This will be executed when the activity resumes
                appStartTime = System.currentTimeMillis()

                // Returning early skips the refetch; lastOpenedDate is not changed on this path.
                if (lastOpenedDate == null || lastOpenedDate == LocalDate.now()) {
                    //In case it's the first open or the user is on the same day we do not
                    //want to call the astro api
                    return
                }

                //The app was opened again on a different day, so fetch the aspects for the present day
                getAstroAspects()

            }

            else -> {}
        }

    }

    fun churnedUserSeen() {
        viewModelScope.launch {
            churnedUserSeenWork(this@HomeViewModel)
        }

    }

    internal fun createAppreciationData(inputId: Int) {
        viewModelScope.launch {
            appreciationDataWork(this@HomeViewModel, inputId)
        }
    }

     fun deepLinkAnalysis(deeplinkUrl: String, skipOnboarding: Boolean, context: Context, url: String, mediaSource: String, destinationType: String, destinationName: String, linkName: String, referralCode: String) {

        // runBlocking blocks the calling thread until the UTM work ends, so that work always
        // finishes before the analysis coroutine below is launched.
        runBlocking {
            deepLinkUtmWork(this@HomeViewModel, deeplinkUrl, skipOnboarding)
        }

        viewModelScope.launch {
            deepLinkAnalysisWork(context, this@HomeViewModel, deeplinkUrl, url, mediaSource, destinationType, destinationName, linkName, referralCode, skipOnboarding)
        }


    }

    /**
     * Dismiss the appreciation dialog
     */
    fun dismissAppreciationDialog() {
        // The dialog is hidden locally at once, without waiting for the server call.
        appreciationViewed(appreciationViewId, true)
        screenStateFlow.update {
            it.copy(
                showAppreciation = false
            )
        }
    }


    fun getAppreciationData() {

        viewModelScope.launch {
            getAppreciationDataWork()
        }

    }



    internal fun getAstroAspects() {

        // A finished or cancelled job reports not active, so only a fetch still running blocks a
        // new one.
        if(astroAspectsJob?.isActive == true) {
            //Do not make the call if another call is already active
            return
            }

        astroAspectsJob = viewModelScope.launch {
            getAstroAspectsWork()
        }

    }

    fun getBlogDetails(blogId: String) {
        viewModelScope.launch {
            loadBlogDetails(blogId)
        }
    }

    internal suspend fun getHallOfFameData(value: String) {
        // Matches on the streak's string form. A value that is not a hall-of-fame streak but
        // equals a milestone count v is passed on as v + 15000000; a non-numeric value parses to
        // null, matches no milestone, and returns.
        if(appreciations.none { it.streak.toString() == value }) {
            //Not a hall of fame streak. If the value is one of the streak milestones,
            //create the appreciation data for it

            if(InAppConstants.milestoneCounts.any { it == value.toIntOrNull() }){
                // createAppreciationData launches its own coroutine, so this function returns
                // without waiting for it.
                createAppreciationData((value.toIntOrNull() ?: 0) + 15000000)

            }
            return
        }

        // Cannot be null here: the check above guarantees that some streak's string equals the
        // value, so the value parses to that streak. For example "7151" selects the entry with id
        // 151.
        val selectedAppreciation = appreciations.find { it.streak == value.toIntOrNull() }

        val payload = mapOf(
            "all" to 1
        )
        // The payload asks for all appreciations so the viewed state of the selected one can be
        // found in the list.
        val jwtToken = jwtBuilder.createJwt(payload)
        val hofResponse = homeRepo.getAppreciationData(jwtToken)
        when (hofResponse.status) {
            Status.SUCCESS -> {
                val apiResponse = hofResponse.data ?: AppreciationResponse()
                // The elvis binds tighter than ==, so a missing id would be compared as 0.
                val viewedHof = apiResponse.data.find { it.appreciationId == selectedAppreciation?.id ?: 0 }
                // A missing server entry or any isViewed other than 1 falls through and shows the
                // dialog.
                if(viewedHof?.isViewed == 1) {
                    return
                }
                //This appreciation is not seen yet
                screenStateFlow.update {
                    it.copy(
                        showAppreciation = true,
                        hallOfFameAppreciation = selectedAppreciation,
                    )
                }

            }

            else -> {
            }
        }

    }

    fun getUpsellAvailability(levelUserType: LevelUserType) {

        viewModelScope.launch {
            checkUpsellAvailability(levelUserType, this@HomeViewModel)
        }

    }

    /**
     * Skip the recovery dialog
     */
    fun skipRecovery(value: Boolean) {

        //Store today as the date the recovery was skipped
        if (value) {
            // With value false, only the dialog is hidden and no date is stored.
            val todayDate = getTodaysDate()
            dataPreferencesManager.recoverySkippedDate = todayDate
        }

        screenStateFlow.update {
            it.copy(
                showStreakRecovery = false
            )
        }
    }


    internal fun isChurnedUser() {

        viewModelScope.launch {
            checkChurnedUser(this@HomeViewModel)
        }

    }

    /**
     *  Update the login state within the level context
     */
    fun refreshLoggedInState(): Boolean {
        //The user can login and come back
        levelContext.referralEnabled.value = dataPreferencesManager.loggedInPref
        // The same preference is read twice, once to update the context and once for the return
        // value.
        return dataPreferencesManager.loggedInPref
    }

    fun loadStreakDataCommitmentData() {
        viewModelScope.launch {
            loadStreakDataCommitmentDataBlock(this@HomeViewModel)
        }
    }

    fun logout(context: Context) {
        // The astro job is cancelled and the cached fields are cleared synchronously, before
        // logoutBlock runs, so a resume that happens meanwhile sees lastOpenedDate as null and
        // does not refetch.
        eventHelper.logout()
        astroAspectsJob?.cancel()
        cachedUrl = null
        lastOpenedDate = null

        viewModelScope.launch {
            logoutBlock(context)
        }

    }

    fun updateInputText(newText: String) {
        // Typing clears any earlier error message in the same update.
        screenStateFlow.update {
            it.copy(
                inputText = newText,
                errorMessage = "",
            )
        }
    }

    /**
     * Handles the old user onboarding events
     */
    fun onOldUserOnboardingEvents(onEvent: HomeScreenEvents) {

        when (onEvent) {

            // The two event kinds with no payload are matched as objects; the rest are matched by
            // type and read their payload.
            HomeScreenEvents.LoadTagsAndQuestion -> {
                viewModelScope.launch {
                    onOldUserOnboardingEventsBlock1()
                }
            }

            is HomeScreenEvents.OnCustomiseScreenChange -> {
                screenStateFlow.update {
                    it.copy(
                        customiseScreenNum = onEvent.customiseScreenNum
                    )
                }
            }

            is HomeScreenEvents.ResetJourney -> {
                viewModelScope.launch {
                    onOldUserOnboardingEventsBlock3(onEvent)
                }
            }

            is HomeScreenEvents.OnGoalClicked -> {
                // Only the goal object is set; selectedGoalId is left as it was.
                screenStateFlow.update {
                    it.copy(
                        selectedGoal = onEvent.goalId
                    )
                }
            }

            is HomeScreenEvents.OnSubGoalClicked -> {
                screenStateFlow.update {
                    it.copy(
                        selectedSubGoal = onEvent.subGoalId
                    )
                }
            }

            HomeScreenEvents.LoadUserJourney -> {
                viewModelScope.launch {
                    OnOldUserOnboardingEvents6(this@HomeViewModel)()
                }
            }

            is HomeScreenEvents.SaveNewGoals -> {
                viewModelScope.launch {
                    OnOldUserOnboardingEvents7(this@HomeViewModel, onEvent)()
                }
            }

            // Returns the customise flow to screen 1 and clears both the id and the object
            // selections for goal and sub-goal.
            HomeScreenEvents.ResetJourneyChangeStates -> {
                screenStateFlow.update {
                    it.copy(
                        customiseScreenNum = 1,
                        selectedGoalId = "",
                        selectedSubGoalId = "",
                        selectedGoal = null,
                        selectedSubGoal = null,
                    )
                }

            }

        }

    }

    fun paymentSuccess(subscriptionId: String?) {

        viewModelScope.launch {
            // A null subscription id is passed on as an empty string.
            PaymentSuccess1(this@HomeViewModel, subscriptionId ?: "")()
        }

    }

}

/**
 * The view model's start-up jobs (run once from init), each in its own coroutine so a slow call
 * does not hold up the others.
 */
internal fun CoroutineScope.startupWork(viewModel: HomeViewModel) {
    // Inside apply, launch resolves to the outer coroutine scope, so the launched jobs are
    // children of the init coroutine. startupWork is not a suspend function, so the unwrapped
    // calls run directly, in order. Because the parent uses a plain Job, an exception thrown in
    // one child cancels its siblings.
    viewModel.apply {
        DailyTimeResetAction(this)()
        launch { appLaunchTracking() }
        launch { courseParamSync() }
        launch { offlineResumeSync() }
        launch { UserDataCollectionAction(this@apply)() }
        launch { UserStreakAction(this@apply)() }
        ReferralEventsStarter(this)()
        AppreciationFetchAction(this)()
        leagueStatsWeeklyCheck()
    }
}

/**
 * Tells the server the appreciation was seen (viewed 1) or not (viewed 0).
 */
internal suspend fun appreciationViewedWork(viewModel: HomeViewModel, appreciationId: Int, isViewed: Boolean) {
    // The id and viewed state travel only inside the signed JWT payload; isViewed false sends 0.
    val jwtToken = viewModel.jwtBuilder.createJwt(
        mapOf(
            "appreciation_id" to appreciationId,
            "viewed" to if (isViewed) 1 else 0
        )
    )
    viewModel.homeRepo.appreciationViewed(jwtToken)
}

/**
 * Fetches the user's streak and hands a successful result to loadStreakData. Launches its own
 * coroutine in viewModelScope.
 */
internal fun HomeViewModel.getStreakData() {
    viewModelScope.launch {
        // An empty payload still produces a JWT for the request. Any non-SUCCESS result is dropped
        // without changing the state.
        val resource = userStreakRepo.getUserStreak(jwtBuilder.createJwt(emptyMap()))
        if (resource.status == Status.SUCCESS) {
            loadStreakData(resource)
        }
    }
}
