/*
 * Holds the Today screen's state and turns each UI action into a suspend helper launched in
 * viewModelScope, passing the view model itself so the helpers can read its dependencies and write
 * mutableScreenState. The UI reads the read-only screenState, userState and three banner-dismissal
 * flows. Writes go through mutableScreenState.update, which applies each change to the latest
 * state. Construction starts initialLoadWork, which mirrors the stored user into userState for as
 * long as the scope lives.
 */
package level.game.feature_today.presentation.viewmodels

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_onboarding.domain.OnboardingRepo
import level.game.feature_reminder.domain.ReminderAlarmManager
import level.game.feature_today.data.TodayRepository
import level.game.feature_today.domain.RecentActivities
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.data.HighlightedData
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.PaymentsHelper
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.domain.UserOffersRepo
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status
import level.game.level_core.room.domain.AppLaunchedTracker
import level.game.level_core.room.domain.CommonOfflineRepo

/**
 * Dependencies are internal rather than private so that package-level helpers and step classes,
 * such as DeviceTypeUpdater, can reach them through the view model.
 */
class TodayViewModel(
    internal val todayRepository: TodayRepository,
    internal val jwtBuilder: JwtBuilder,
    internal val userDataRepository: UserDataRepository,
    internal val preferencesManager: DataPreferencesManager,
    internal val eventHelper: EventHelper,
    savedStateHandle: SavedStateHandle,
    internal val revenueMapper: RevenueMapper,
    internal val urlShareHelper: UrlShareHelper,
    internal val appLaunchedTracker: AppLaunchedTracker,
    internal val userOffersRepo: UserOffersRepo,
    internal val paymentsHelper: PaymentsHelper,
    val levelContext: LevelContext,
    internal val application: Application,
    internal val reminderAlarmManager: ReminderAlarmManager,
    internal val commonOfflineRepo: CommonOfflineRepo,
    internal val onboardingRepo: OnboardingRepo,
) : ViewModel() {

    /**
     * A plain field: it starts false in every new instance and is not restored after process
     * recreation.
     */
    internal var personalCoachAnimationDone = false

    /**
     * Only code in this module can write this flow. screenState below is a read-only view of the
     * same flow, so both always hold the same value.
     */
    internal val mutableScreenState = MutableStateFlow(TodayScreenState())
    val screenState: StateFlow<TodayScreenState> = mutableScreenState.asStateFlow()

    /**
     * initialLoadWork overwrites this with every user the repository emits. Until the first
     * emission it holds a default User().
     */
    val userState: MutableStateFlow<User> = MutableStateFlow(User())

    /**
     * saveable stores this flag in the SavedStateHandle, so it survives process recreation, unlike
     * personalCoachAnimationDone.
     */
    var isPersonalCoachAnimationCompleted by savedStateHandle.saveable { mutableStateOf(false) }

    /**
     * Initialization runs in declaration order, so userState already exists when this launch
     * starts. The dismissal flows declared below are not assigned yet, and initialLoadWork touches
     * only userDataRepository and userState.
     */
    init {
        viewModelScope.launch {
            initialLoadWork()
        }
    }

    /**
     * Read once from preferences at construction. Each dismiss function sets the flow to true
     * before launching its step, so observers see the change without waiting for the step to run.
     */
    private val _astroBannerDismissed = MutableStateFlow(preferencesManager.astroBannerDismissed)
    val astroBannerDismissed: StateFlow<Boolean> = _astroBannerDismissed.asStateFlow()

    private val _quickTipDismissed = MutableStateFlow(preferencesManager.quickTipDismissed)
    val quickTipDismissed: StateFlow<Boolean> = _quickTipDismissed.asStateFlow()

    private val _notificationBannerDismissed =
        MutableStateFlow(preferencesManager.notificationBannerDismissed)
    val notificationBannerDismissed: StateFlow<Boolean> = _notificationBannerDismissed.asStateFlow()

    fun dismissAstroBanner() {
        _astroBannerDismissed.value = true
        viewModelScope.launch {
            DismissAstroBanner(this@TodayViewModel)()
        }
    }

    fun dismissNotificationBanner() {
        _notificationBannerDismissed.value = true
        viewModelScope.launch {
            DismissNotificationBanner(this@TodayViewModel)()
        }
    }

    fun dismissQuickTip() {
        _quickTipDismissed.value = true
        viewModelScope.launch {
            DismissQuickTip(this@TodayViewModel)()
        }
    }

    fun onWidgetAdded() {
        viewModelScope.launch {
            // The single argument selects the package-level onWidgetAdded(TodayViewModel)
            // overload, not this no-argument member, so the call does not recurse. The same holds
            // for the other one-name wrappers below.
            onWidgetAdded(this@TodayViewModel)
        }
    }

    fun onNotificationPermissionDenied() {
        viewModelScope.launch {
            onNotificationPermissionDenied(this@TodayViewModel)
        }
    }

    fun onCommunityMessageSeen() {
        viewModelScope.launch {
            onCommunityMessageSeen(this@TodayViewModel)
        }
    }

    fun markStreakMotivationShown(streakCount: Int) {
        viewModelScope.launch {
            markStreakMotivationShown(this@TodayViewModel, streakCount)
        }
    }

    /**
     * Only a successful response with non-null data replaces recentActivities; any other status keeps
     * the previous list.
     */
    suspend fun refreshRecentData() {
        // A token is created for each refresh from an empty map.
        val recentActivity = todayRepository.getRecentData(jwtBuilder.createJwt(emptyMap()))

        when (recentActivity.status) {
            Status.SUCCESS -> {
                recentActivity.data?.let { activities: RecentActivities ->
                    mutableScreenState.update { state ->
                        state.copy(recentActivities = activities)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Every field returns to its TodayScreenState() default, including recentActivities and
     * userDeviceType. userState and the dismissal flows are separate flows and keep their values.
     */
    fun resetScreenState() {
        mutableScreenState.update {
            TodayScreenState()
        }
    }

    fun updateUserPref(reorderedItems: List<ExploreDynamicItemData>) {
        viewModelScope.launch {
            updateUserPrefWork(reorderedItems)
        }
    }

    fun isNewUpdateAvailableData() {
        viewModelScope.launch {
            checkForUpdateWork()
        }
    }

    fun getYearEndReflectionData(monthDifference: Int, yearDifference: Int) {
        viewModelScope.launch {
            loadYearEndReflectionDataWork(monthDifference, yearDifference)
        }
    }

    fun getAppOpenCompletedFrequency(createAppreciation: (Int) -> Unit) {
        viewModelScope.launch {
            loadAppOpenCompletedFrequencyWork(createAppreciation)
        }
    }

    fun saveYearEndReflectionUserData(goal: Int, subGoal: Int, onCood: () -> Unit) {
        viewModelScope.launch {
            // onCood is handed on as is. This wrapper only launches the helper and never calls
            // onCood itself.
            saveYearEndReflectionUserData(this@TodayViewModel, goal, subGoal, onCood)
        }
    }

    /**
     * A selection at or above minimumUserPref is used as is; a smaller one is topped up from the
     * unselected items.
     */
    fun changeExplorePref(userPref: String) {
        // Example: with minimumUserPref 3 and 5 items selected, this branch adds all 5 ids. With 1
        // item selected, the else branch adds that id plus 2 random unselected ones.
        if (screenState.value.minimumUserPref
            <= screenState.value.todayDynamicUserPrefExploreItemsEdit.size
        ) {
            screenState.value.todayDynamicUserPrefExploreItemsEdit.forEach {
                // Each item triggers its own update that appends its id. List + does not remove
                // duplicates, so an id already in userPrefPostIds appears twice.
                mutableScreenState.update { state ->
                    val tempUserPrefPostIds = state.userPrefPostIds
                    state.copy(userPrefPostIds = tempUserPrefPostIds + it.id)
                }
            }

            // sparkleSuccess is set only when the user picked at least the minimum, never on the
            // top-up path.
            mutableScreenState.update {
                it.copy(
                    sparkleSuccess =
                    it.todayDynamicUserPrefExploreItemsEdit,
                )
            }
        } else {
            // Fill up to the minimum with items from the unselected list
            val editedList =
                screenState.value.todayDynamicUserPrefExploreItemsEdit + screenState.value.todayExploreItemsEditUnselected.shuffled().take(
                    screenState.value.minimumUserPref - screenState.value.todayDynamicUserPrefExploreItemsEdit.size,
                )

            editedList.forEach {
                mutableScreenState.update { state ->
                    val tempUserPrefPostIds = state.userPrefPostIds
                    state.copy(userPrefPostIds = tempUserPrefPostIds + it.id)
                }
            }
        }

        // The step receives the view model and the launched coroutine's scope.
        // clearScreenSelections on the next line then empties both edit lists and the
        // userPrefPostIds built above.
        viewModelScope.launch {
            ChangeExplorePrefStep(this@TodayViewModel)(this)
        }
        clearScreenSelections()
    }

    fun loadExploreData() {
        viewModelScope.launch {
            loadExploreDataWork()
        }
    }

    fun loadData(context: Context, userType: String) {
        viewModelScope.launch {
            loadDataWork(context, userType)
        }
    }

    /**
     * Only the three selection fields are reset. Every other field of the state keeps its value.
     */
    fun clearScreenSelections() {
        mutableScreenState.update {
            it.copy(
                todayDynamicUserPrefExploreItemsEdit = emptyList(),
                todayExploreItemsEditUnselected = emptyList(),
                userPrefPostIds = emptyList(),
            )
        }
    }

    fun setOnboardingDone(onboardingDone: Boolean) {
        viewModelScope.launch {
            setOnboardingDone(this@TodayViewModel, onboardingDone)
        }
    }

    fun shareBlog(data: HighlightedData) {
        viewModelScope.launch {
            shareBlog(this@TodayViewModel, data)
        }
    }
}

/**
 * Keeps userState in step with the stored user for the view model's lifetime; the loaders read
 * the user (created_at, subscription) from userState.
 */
internal suspend fun TodayViewModel.initialLoadWork() {
    // Each emission replaces the whole User value rather than merging into it.
    userDataRepository.data.collect { userState.value = it }
}
