/*
 * Runs the body and workout section's screens from one Hilt view model. UI events come in through
 * onEvent. Each one either updates one of four state flows at once, or launches a coroutine in
 * viewModelScope that calls the repository, the favourite use case or the download helper and
 * writes the result back. Screens read read-only StateFlows, while the internal mutable flows are
 * written by this class and by module code it passes itself to. The planner setup works as a page
 * machine: nextSetupPage gives each page's Back target, updateProgress sets the progress bar and
 * the Continue flag, and the answer setters keep continueBtnEnabled in step with the values. In
 * edit mode, planner choices collect in editedValues until they are applied into answers or
 * discarded.
 */
package level.game.feature_body.presentation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import level.game.level_core.components.LevelContext
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_body.data.Days
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutCategory
import level.game.feature_body.data.WorkoutCategoryItem
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.domain.BodyRepo
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.feature_body.use_cases.GetAllWorkoutsUseCase
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.data.WorkoutResponse
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.domain.PageSections
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Hilt supplies the dependencies. Every coroutine started here runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
@HiltViewModel
class BodySectionViewModel @Inject constructor(
    internal val getAllWorkoutsUseCase: GetAllWorkoutsUseCase,
    internal val bodyRepo: BodyRepo,
    internal val jwtBuilder: JwtBuilder,
    internal val favoriteUseCase: ActivityFavoriteUseCase,
    internal val downloadHelper: DownloadHelper,
    internal val dndModeEnabler: DndModeChecker,
    internal val urlShareHelper: UrlShareHelper,
    internal val eventHelper: EventHelper,
    val preferencesManager: DataPreferencesManager,
    internal val userPreferencesManager: UserDataRepository
) : ViewModel() {

    /**
     * A Compose snapshot map keyed by Int, so a composable that reads an entry recomposes when
     * that entry changes.
     */
    val likedStates = mutableStateMapOf<Int, Boolean>()

    /**
     * Internal so other code in the module can write it; the UI collects singleWorkoutFlow, a
     * read-only view of the same state.
     */
    internal val _singleWorkoutScreenFlow = MutableStateFlow(SingleWorkoutScreenState())
    val singleWorkoutFlow = _singleWorkoutScreenFlow.asStateFlow()

    /**
     * Favourite flag per activity id, filled in by updateSeriesActivitiesLikedState; as a snapshot
     * map, each entry set here triggers recomposition where it is read.
     */
    val favouriteStates = mutableStateMapOf<Int, Boolean>()

    /**
     * ResetState replaces this state wholesale with defaults, and refreshFavouriteStatus swaps in
     * a freshly built favouriteMap.
     */
    internal val _mainScreenFlow = MutableStateFlow(BodyMainScreenState())
    val mainScreenFlow = _mainScreenFlow.asStateFlow()

    /**
     * Download progress per Int key, held in a snapshot map so progress changes recompose the
     * readers.
     */
    val seriesStates = mutableStateMapOf<Int, DownloadProgress>()

    val sectionLoadingStates = mutableStateMapOf<PageSections, Boolean>()

    /**
     * The DND and auto-DND dialog flags are written here and in the single-workout state together,
     * so both screens agree.
     */
    internal val _seriesScreenFlow = MutableStateFlow(WorkoutSeriesScreenState())
    val seriesScreenFlow = _seriesScreenFlow.asStateFlow()


    /**
     * Holds answers (the committed setup answers), editedValues (pending edits in edit mode), the
     * current and previous page, progress and continueBtnEnabled.
     */
    internal val _plannerFlow = MutableStateFlow(WorkoutPlannerState())
    val plannerFlow = _plannerFlow.asStateFlow()

    /**
     * Starts the first load as soon as the view model is built; LoadData runs the same load again
     * on request.
     */
    init {
        viewModelScope.launch {
            initialLoad(this@BodySectionViewModel)
        }
    }


    /**
     * Branches that only touch state or preferences finish before onEvent returns. Network and
     * database work is launched in viewModelScope, so those branches return before the work is
     * done and the results arrive through the flows.
     */
    fun onEvent(event: BodySectionEvents) {
        when (event) {
            BodySectionEvents.LoadBodyStats -> {
                viewModelScope.launch {
                    loadWorkoutStatCard()
                }
            }

            BodySectionEvents.ResetState -> {
                // Every main-screen field goes back to its default, including the loaded lists and
                // the favourite map.
                _mainScreenFlow.update { BodyMainScreenState() }
            }

            is BodySectionEvents.DismissAutoDndDialog -> {
                // Both screens share the dialog, so the flag is cleared in both; the permanent
                // opt-out is stored only when the event says it was dismissed for good.
                _singleWorkoutScreenFlow.update { it.copy(isAutoDndDialogVisible = false) }
                _seriesScreenFlow.update { it.copy(isAutoDndDialogVisible = false) }
                if (event.isDissmissedForever) {
                    preferencesManager.autoDndDialogDismissedForever = true
                }
            }

            is BodySectionEvents.OnBlogShared -> {
                viewModelScope.launch {
                    onEvent4(event)
                }
            }

            is BodySectionEvents.OnSelectState -> {
                viewModelScope.launch {
                    refreshAllWorkouts(this@BodySectionViewModel, event)
                }
            }

            BodySectionEvents.LoadData -> {
                viewModelScope.launch {
                    // coroutineScope makes this coroutine wait for every child started inside its
                    // block before it completes.
                    coroutineScope { initialLoad(this@BodySectionViewModel) }
                }
            }

            is BodySectionEvents.GetSingleWorkoutData -> {
                // The workout load and the favourite check are two separate coroutines with no
                // order between them; neither waits for the other.
                viewModelScope.launch {
                    onEventLoadSingleWorkout(event)
                }
                viewModelScope.launch {
                    onEventFavouriteLambda(this@BodySectionViewModel, event)
                }
            }

            BodySectionEvents.RefreshFavoriteStatus -> {
                viewModelScope.launch {
                    refreshFavouriteStatus()
                }
            }

            is BodySectionEvents.LoadSingleWorkoutDataOffline -> {
                // Shows an activity already held by the caller, with no network call; the first
                // WorkoutResponse argument is left null.
                _singleWorkoutScreenFlow.update {
                    it.copy(
                        singleWorkoutData = WorkoutResponse(null, event.activity)
                    )
                }
            }

            is BodySectionEvents.StartSingleWorkoutDownload -> {
                viewModelScope.launch {
                    onEventDownloadLambda(this@BodySectionViewModel, event)
                }
            }

            is BodySectionEvents.StartDownloadImmediately -> {
                // The click is logged before the null check, so it is recorded even when nothing
                // is downloaded.
                eventHelper.buttonClickedEvent(buttonName = "Download", imFrom = "Workout")
                val activity = event.activityToDownload
                // An activity passed in the event wins. Otherwise the workout loaded on the
                // single-workout screen is used, and if none is loaded nothing happens.
                if (activity != null) {
                    startDownload(
                        event.context,
                        activity
                    )
                } else {
                    _singleWorkoutScreenFlow.value.singleWorkoutData?.workout?.let {
                        startDownload(
                            event.context,
                            it
                        )
                    }
                }
            }

            is BodySectionEvents.DndModeToggled -> {
                val toggledTo = event.toggledTo
                // Track DND toggle
                if (event.calledByUser) {
                    val status = if (toggledTo) "On" else "Off"
                    eventHelper.buttonClickedEvent(
                        buttonName = "DND",
                        imFrom = "Workout Details",
                        subSection = status
                    )
                }

                if (toggledTo) {
                    // Turning on needs the DND permission. Without it, state is left unchanged and
                    // the caller's onGivePermission callback runs instead. Turning off does no
                    // permission check and always clears both screens' flags.
                    if (dndModeEnabler.isDndPermissionGiven()) {
                        dndModeEnabler.turnOnSilentMode()
                        _singleWorkoutScreenFlow.update { it.copy(isDndModeOn = true) }
                        _seriesScreenFlow.update { it.copy(isDndModeOn = true) }
                    } else {
                        event.onGivePermission.invoke()
                    }
                } else {
                    dndModeEnabler.turnOffSilentMode()
                    _singleWorkoutScreenFlow.update { it.copy(isDndModeOn = false) }
                    _seriesScreenFlow.update { it.copy(isDndModeOn = false) }
                }
            }

            is BodySectionEvents.ToggleSingleActivityCard -> {
                // Works as an accordion: tapping the expanded item collapses it, and tapping any
                // other item expands that one. Only one item is held, so the previous one
                // collapses.
                if (_singleWorkoutScreenFlow.value.currentlyExpandedWorkoutItem == event.item) {
                    _singleWorkoutScreenFlow.update { it.copy(currentlyExpandedWorkoutItem = null) }
                } else
                    _singleWorkoutScreenFlow.update { it.copy(currentlyExpandedWorkoutItem = event.item) }
            }

            is BodySectionEvents.ToggleFavorite -> {
                viewModelScope.launch {
                    toggleFavorite(event)
                }
            }

            is BodySectionEvents.LoadSeriesData -> {
                viewModelScope.launch {
                    loadSeriesData(event)
                }
            }

            is BodySectionEvents.OnSeriesItemLikeToggled -> {
                viewModelScope.launch {
                    onSeriesItemLikeToggled(event)
                }
            }

            is BodySectionEvents.OnWeightSelected -> {
                viewModelScope.launch {
                    updateWeight(event)
                }
            }

            is BodySectionEvents.StartDownloadFromSeries -> {
                // The click is logged at once, before the download coroutine starts.
                eventHelper.buttonClickedEvent(
                    "Download",
                    "Workout",
                    "Activity Options Bottom Sheet"
                )
                viewModelScope.launch {
                    startDownloadFromSeries(event)
                }
            }

            is BodySectionEvents.OnSelectCategory -> {
                viewModelScope.launch {
                    selectCategory(event)
                }
            }

            is BodySectionEvents.DeleteSingleWorkout -> {
                viewModelScope.launch {
                    deleteSingleWorkout(event)
                }
            }

            is BodySectionEvents.OnUrlShared -> {
                viewModelScope.launch {
                    shareUrl(event)
                }
            }

            // Workout Planner
            BodySectionEvents.WorkoutPlannerBackPressed -> workoutPlannerBack()
            BodySectionEvents.WorkoutPlannerContinuePressed -> workoutPlannerHandleContinue()
            is BodySectionEvents.WorkoutPlannerGoalSelected -> selectGoal(event.goalIndex)
            is BodySectionEvents.WorkoutPlannerHeightTypeChanged -> _plannerFlow.update {
                it.copy(heightTypeValue = event.heightType)
            }
            is BodySectionEvents.WorkoutPlannerHeightFeetChanged -> setHeightFeet(event.feet)
            is BodySectionEvents.WorkoutPlannerHeightInchesChanged -> setHeightInches(event.inches)
            is BodySectionEvents.WorkoutPlannerHeightCmChanged ->
                _plannerFlow.update { it.copy(answers = it.answers.copy(height = event.cm)) }

            is BodySectionEvents.WorkoutPlannerWeightTypeChanged -> _plannerFlow.update {
                // Only the display unit changes; the stored weight stays in kilograms, as
                // setWeight writes it.
                it.copy(weightTypeValue = event.weightType)
            }
            is BodySectionEvents.WorkoutPlannerWeightChanged -> setWeight(event.whole, event.decimal)
            is BodySectionEvents.WorkoutPlannerActivityLevelSelected -> selectActivityLevel(event.activityIndex)
            is BodySectionEvents.WorkoutPlannerTargetWeightChanged -> setTargetWeight(event.whole, event.decimal)
            is BodySectionEvents.WorkoutPlannerGoalTimeWeekSelected -> selectGoalTimeWeek(event.weeks)
            is BodySectionEvents.WorkoutPlannerDayToggled -> toggleDay(event.day)
            is BodySectionEvents.WorkoutPlannerCuisineSelected -> _plannerFlow.update {
                // The cuisine name is found on diet page 1 by option id, and is an empty string if
                // the page or option is missing. In edit mode the change goes to editedValues,
                // seeded from a copy of answers on first use, so answers is untouched until
                // WorkoutPlannerApplyEdits.
                val cuisineName = it.dietPages.firstOrNull { page -> page.page == 1 }?.options
                    ?.firstOrNull { opt -> opt.id == event.cuisineId }?.name ?: ""
                if (it.isEdit) {
                    val current = it.editedValues ?: it.answers.copy()
                    it.copy(editedValues = current.copy(cuisine = event.cuisineId, cuisineName = cuisineName))
                } else {
                    it.copy(answers = it.answers.copy(cuisine = event.cuisineId, cuisineName = cuisineName))
                }
            }
            is BodySectionEvents.WorkoutPlannerDietTypeSelected -> _plannerFlow.update {
                // Diet types are matched on page 2 by title rather than id, and the fallback name
                // is the dietType string itself, not an empty string.
                val dietTypeName = it.dietPages.firstOrNull { page -> page.page == 2 }?.options
                    ?.firstOrNull { opt -> opt.title == event.dietType }?.name ?: event.dietType
                if (it.isEdit) {
                    val current = it.editedValues ?: it.answers.copy()
                    it.copy(editedValues = current.copy(dietaryType = event.dietType, dietTypeName = dietTypeName))
                } else {
                    it.copy(answers = it.answers.copy(dietaryType = event.dietType, dietTypeName = dietTypeName))
                }
            }
            is BodySectionEvents.WorkoutPlannerBirthdaySelected -> {
                // The birthday is always written to answers, even in edit mode, as a yyyy-MM-dd
                // string.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val birthdayStr = sdf.format(event.date.time)
                _plannerFlow.update {
                    it.copy(answers = it.answers.copy(birthday = birthdayStr))
                }
            }
            is BodySectionEvents.WorkoutPlannerGenderSelected -> _plannerFlow.update {
                // Continue is enabled exactly when a non-empty gender has been chosen.
                it.copy(answers = it.answers.copy(gender = event.gender), continueBtnEnabled = event.gender.isNotEmpty())
            }
            is BodySectionEvents.WorkoutPlannerUpdateAndSaveWeight -> {
                // The weight update completes before SaveData is dispatched, so the state already
                // holds the new weight when the save is launched.
                _plannerFlow.update {
                    it.copy(answers = it.answers.copy(weight = event.weight))
                }
                onEvent(BodySectionEvents.WorkoutPlannerSaveData)
            }
            is BodySectionEvents.WorkoutPlannerLoadOnboardingData -> viewModelScope.launch { onEvent38() }
            is BodySectionEvents.WorkoutPlannerLoadGetData -> callGetData()
            is BodySectionEvents.WorkoutPlannerLoadDietData -> viewModelScope.launch { onEvent39() }
            is BodySectionEvents.WorkoutPlannerSaveData -> viewModelScope.launch { saveWorkoutPlannerDetails() }
            is BodySectionEvents.WorkoutPlannerSetInitialPage -> {
                // previousPage is the page that Back leads to from the starting page, per
                // nextSetupPage; it is null for a start on CUISINE_PAGE.
                val nextPage = nextSetupPage(event.page)
                _plannerFlow.update {
                    it.copy(currentPage = event.page, previousPage = nextPage)
                }
                // updateProgress also resets continueBtnEnabled for the new page.
                updateProgress(event.page)
            }
            is BodySectionEvents.WorkoutPlannerLoadMainScreen -> viewModelScope.launch { loadWorkoutPlannerMain(this@BodySectionViewModel) }
            is BodySectionEvents.WorkoutPlannerSetPremiumUser -> viewModelScope.launch {
                setWorkoutPlannerPremium(this@BodySectionViewModel, event)
            }
            is BodySectionEvents.WorkoutPlannerSaveDietPreferences -> viewModelScope.launch {
                BodySectionViewModelOnEvent43()
            }
            is BodySectionEvents.WorkoutPlannerLoadCaloriesData -> viewModelScope.launch {
                BodySectionViewModelOnEvent44()
            }
            is BodySectionEvents.WorkoutPlannerRefreshActivities -> viewModelScope.launch { BodySectionViewModelOnEvent45() }
            is BodySectionEvents.WorkoutPlannerMarkHealthyMeal -> viewModelScope.launch {
                markHealthyMeal(this@BodySectionViewModel, event)
            }
            is BodySectionEvents.WorkoutPlannerLoadRatingData -> viewModelScope.launch {
                loadRatingData(this@BodySectionViewModel, event)
            }
            is BodySectionEvents.WorkoutPlannerSubmitRating -> viewModelScope.launch {
                submitWorkoutPlannerRating(this@BodySectionViewModel, event)
            }
            is BodySectionEvents.WorkoutPlannerDismissFeedback -> {
                // The flag is persisted, and the in-memory feedback fields return to page 1 with
                // no selections and no rating data.
                preferencesManager.workoutPlannerFeedbackShown = true
                _plannerFlow.update {
                    it.copy(
                        showFeedbackBottomSheet = false,
                        feedbackSelectedOptions = emptyList(),
                        currentFeedbackPage = 1,
                        page1SelectedIndex = null,
                        page2SelectedIndex = null,
                        isFeedbackLoading = false,
                        ratingData = emptyList()
                    )
                }
            }
            is BodySectionEvents.WorkoutPlannerFeedbackOptionSelected -> {
                // Page 1 writes page1SelectedIndex; any other page number writes
                // page2SelectedIndex.
                if (event.page == 1) {
                    _plannerFlow.update { it.copy(page1SelectedIndex = event.index) }
                } else {
                    _plannerFlow.update { it.copy(page2SelectedIndex = event.index) }
                }
            }
            is BodySectionEvents.WorkoutPlannerFeedbackNextPage -> {
                // Moving to page 2 clears its selection, so an earlier index is not carried over.
                _plannerFlow.update { it.copy(currentFeedbackPage = 2, page2SelectedIndex = null) }
            }
            is BodySectionEvents.WorkoutPlannerLoadCompletionData -> viewModelScope.launch {
                loadWorkoutPlannerCompletion(this@BodySectionViewModel)
            }
            is BodySectionEvents.WorkoutPlannerSubmitCompletion -> viewModelScope.launch {
                submitWorkoutPlannerCompletion(this@BodySectionViewModel)
            }
            is BodySectionEvents.WorkoutPlannerResetPlan -> viewModelScope.launch {
                resetWorkoutPlanner(this@BodySectionViewModel)
            }
            is BodySectionEvents.SetJustCompletedOnboarding -> _plannerFlow.update {
                it.copy(justCompletedOnboarding = event.completed)
            }
            is BodySectionEvents.WorkoutPlannerSaveCompletionShownDate -> {
                // Written to preferences and mirrored into state, so the UI sees it without
                // reading preferences again.
                preferencesManager.workoutPlannerLastCompletionShownDate = event.date
                _plannerFlow.update {
                    it.copy(lastCompletionShownDate = event.date)
                }
            }
            is BodySectionEvents.WorkoutPlannerStartFreeTrial -> viewModelScope.launch {
                startWorkoutPlannerTrial()
            }
            is BodySectionEvents.WorkoutPlannerSetEditMode -> _plannerFlow.update {
                // Only flips the flag; editedValues is seeded lazily by the first edit, not here.
                it.copy(isEdit = event.isEditMode)
            }
            is BodySectionEvents.WorkoutPlannerSaveEditedValue -> {
                // Accumulates edits into editedValues (additive — never resets answers)
                _plannerFlow.update {
                    // Height, weight, targetWeight, goalTime and canWorkout take the answers value
                    // first, because their setters write to answers even in edit mode. Goal,
                    // activeStatus, cuisine and diet fields take the edited value first, because
                    // their setters write to editedValues when isEdit is set. Example:
                    // answers.weight 72.0 and edited 70.0 gives 72.0, while edited goal 2 and
                    // answers goal 1 gives 2.
                    val current = it.editedValues ?: it.answers.copy()
                    it.copy(editedValues = current.copy(
                        height = it.answers.height ?: current.height,
                        weight = it.answers.weight ?: current.weight,
                        targetWeight = it.answers.targetWeight ?: current.targetWeight,
                        goal = current.goal ?: it.answers.goal,
                        activeStatus = current.activeStatus ?: it.answers.activeStatus,
                        goalTime = it.answers.goalTime ?: current.goalTime,
                        canWorkout = it.answers.canWorkout ?: current.canWorkout,
                        cuisine = current.cuisine ?: it.answers.cuisine,
                        cuisineName = current.cuisineName ?: it.answers.cuisineName,
                        dietaryType = current.dietaryType ?: it.answers.dietaryType,
                        dietTypeName = current.dietTypeName ?: it.answers.dietTypeName
                    ))
                }
            }
            is BodySectionEvents.WorkoutPlannerApplyEdits -> {
                // Commits by replacing answers with a copy of editedValues and clearing it. With
                // no pending edits (null), answers is left as it is.
                val accumulated = _plannerFlow.value.editedValues
                if (accumulated != null) {
                    accumulated.toString()
                    _plannerFlow.update {
                        it.copy(answers = accumulated.copy(), editedValues = null)
                    }
                    _plannerFlow.value.answers.toString()
                }
            }
            is BodySectionEvents.WorkoutPlannerDiscardEdits -> _plannerFlow.update {
                // Pending edits are dropped and answers is untouched.
                it.copy(editedValues = null)
            }

            is BodySectionEvents.OnFavoriteToggle -> viewModelScope.launch {
                toggleFavourite(event)
            }
        }
    }

    /**
     * Shows the auto-DND prompt of the workout screens once their state marks it visible: the positive
     * button opens the system Do Not Disturb priority settings, the negative one dismisses the prompt
     * for good. Either way the state's dialog flag is cleared.
     */
    fun onAutoDndDialogShown(context: Context, levelContext: LevelContext) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context. The positive path dismisses with false, so only the negative button stores the
        // permanent opt-out.
        levelContext.showNotificationPrompt(
            title = "Turn on Do Not Disturb",
            description = "Allow Do Not Disturb so calls and notifications don't interrupt your workout",
            positiveBtnText = "Open Settings",
            negativeBtnText = "Don't Show Again",
            onPositive = {
                context.startActivity(
                    Intent(Settings.ACTION_ZEN_MODE_PRIORITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                onEvent(BodySectionEvents.DismissAutoDndDialog(false))
            },
            onNegative = { onEvent(BodySectionEvents.DismissAutoDndDialog(true)) },
            _viewLevel = true,
            show = true
        )
    }

    /**
     * Builds a JWT that carries the series id and fetches the series. On success it hands the
     * result to loadSeriesDataLambda in a new viewModelScope coroutine, so this function returns
     * without waiting for that processing. Any other status is ignored and series state is left
     * unchanged.
     */
    internal suspend fun loadSeriesData(seriesId: String) {
        val token = jwtBuilder.createJwt(mapOf("series_id" to seriesId))
        val result = bodyRepo.getSeriesData(token)
        when (result.status) {
            Status.SUCCESS -> {
                viewModelScope.launch {
                    loadSeriesDataLambda(this, result, this@BodySectionViewModel, seriesId)
                }
            }
            else -> {}
        }
    }

    /**
     * Checks every workout in every category, then every continue-playing workout, one call at a
     * time. The map is built apart from the state and published in a single update at the end, so
     * the UI never sees it half filled.
     */
    internal suspend fun refreshFavouriteStatus() {
        val favourites = LinkedHashMap<Int, Boolean>()
        for (activity in _mainScreenFlow.value.allWorkouts.flatMap { it.workouts }) {
            val hasActivityId = activity.id > 0
            // Activities are keyed by their id, series by their series id
            val key = activity.id.takeIf { it > 0 } ?: (activity.seriesId ?: 0)
            // A null or zero activity type is treated as type 1.
            val activityType = activity.activityType?.takeIf { it != 0 } ?: 1
            val activityId = if (hasActivityId) activity.id.toString() else ""
            val seriesId = if (!hasActivityId && (activity.seriesId ?: 0) > 0) activity.seriesId.toString() else ""
            favourites[key] = favoriteUseCase.checkIfActivityIsFavorite(activityId, activityType, seriesId)
        }
        // Continue-playing entries are checked after the category lists, so for a key present in
        // both, this later result overwrites the earlier one.
        for (activity in _mainScreenFlow.value.continuePlayingWorkouts) {
            val hasActivityId = activity.id > 0
            val key = activity.id.takeIf { it > 0 } ?: (activity.seriesId ?: 0)
            val activityType = activity.activityType?.takeIf { it != 0 } ?: 1
            val activityId = if (hasActivityId) activity.id.toString() else ""
            val seriesId = if (!hasActivityId && (activity.seriesId ?: 0) > 0) activity.seriesId.toString() else ""
            favourites[key] = favoriteUseCase.checkIfActivityIsFavorite(activityId, activityType, seriesId)
        }
        _mainScreenFlow.update { it.copy(favouriteMap = favourites) }
    }

    /**
     * Each result goes straight into favouriteStates as soon as it is known, so readers may see
     * entries fill in one by one. The series id argument is always empty here, and a null or zero
     * type counts as 1.
     */
    internal suspend fun updateSeriesActivitiesLikedState(activities: List<ActivityResponse>) {
        for (activity in activities) {
            val activityType = activity.activityType?.takeIf { it != 0 } ?: 1
            favouriteStates[activity.id] =
                favoriteUseCase.checkIfActivityIsFavorite(activity.id.toString(), activityType, "")
        }
    }

    /**
     * The token asks for activity type 1. Only a successful response with a non-null activity list
     * replaces continuePlayingWorkouts; failures and null lists keep the previous list.
     */
    internal suspend fun getContinuePlaying() {
        val token = jwtBuilder.createJwt(mapOf("activity_type" to 1))
        val result = bodyRepo.getPreviouslyPlayedWorkouts(token)
        when (result.status) {
            Status.SUCCESS -> {
                val response: PreviousSessionsResponse? = result.data
                val activities = response?.activities
                if (activities != null) {
                    _mainScreenFlow.update { it.copy(continuePlayingWorkouts = activities) }
                }
            }
            else -> {}
        }
    }

    /**
     * Categories are replaced only when the response holds a non-empty list; an empty list or a
     * failed call keeps the previous categories.
     */
    internal suspend fun getWorkoutCategories() {
        val token = jwtBuilder.createJwt(emptyMap())
        val result = bodyRepo.getWorkoutCategories(token)
        when (result.status) {
            Status.SUCCESS -> {
                val category: WorkoutCategory? = result.data
                if (category != null) {
                    val items: List<WorkoutCategoryItem>? = category.data
                    if (!items.isNullOrEmpty()) {
                        _mainScreenFlow.update {
                            it.copy(workoutCategories = category.data ?: emptyList())
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns at once; the download flow runs in its own viewModelScope coroutine.
     */
    internal fun startDownload(context: Context, response: ActivityResponse) {
        viewModelScope.launch {
            startDownloadFlow(response, context)
        }
    }


    // region Workout Planner helpers

    private fun cmToFeetInches(cm: Int): Pair<Int, Int> {
        // Feet are truncated and inches rounded to the nearest whole number, and a rounded 12
        // carries into the feet. Example: 170 cm is 66.93 in, giving 5 ft 7 in. 182 cm is 71.65
        // in, giving 5 ft with 11.65 rounding to 12, so 6 ft 0 in.
        val totalInches = cm / 2.54
        var feet = (totalInches / 12).toInt()
        var inches = Math.rint(totalInches % 12).toInt()
        if (inches == 12) {
            feet++
            inches = 0
        }
        return Pair(feet, inches)
    }

    private fun setHeightFeet(feet: Int) {
        // Keeps the inches of the current height (170 cm when none is set) and replaces the feet;
        // the result is truncated to whole centimetres. Example: 6 ft plus the 7 in from 170 cm is
        // 79 in, 200.66 cm, stored as 200.
        val currentInches = cmToFeetInches(_plannerFlow.value.answers.height ?: 170).second
        val totalInches = feet * 12 + currentInches
        val cm = (totalInches * 2.54).toInt()
        _plannerFlow.update {
            it.copy(answers = it.answers.copy(height = cm))
        }
    }

    private fun setHeightInches(inches: Int) {
        // Mirrors setHeightFeet by keeping the feet of the current height. Example: the 5 ft from
        // 170 cm plus 10 in is 70 in, 177.8 cm, stored as 177.
        val currentFeet = cmToFeetInches(_plannerFlow.value.answers.height ?: 170).first
        val totalInches = currentFeet * 12 + inches
        val cm = (totalInches * 2.54).toInt()
        _plannerFlow.update {
            it.copy(answers = it.answers.copy(height = cm))
        }
    }

    private fun setWeight(whole: Int, decimal: Int) {
        // The decimal is a single tenths digit, so whole 72 and decimal 5 mean 72.5.
        var weightKg = whole + decimal / 10.0
        // Weights are stored in kilograms to one decimal. Example: 154.3 lb divided by
        // 2.20462262185 is 69.99, which times 10 rounds to 700, stored as 70.0.
        if (_plannerFlow.value.weightTypeValue == WeightType.LBS) {
            // Convert LBS back to KG for storage
            weightKg = (weightKg / 2.20462262185 * 10).roundToInt() / 10.0
        }
        // The weight is written to answers even in edit mode; WorkoutPlannerSaveEditedValue later
        // prefers answers for this field.
        _plannerFlow.update {
            it.copy(answers = it.answers.copy(weight = weightKg))
        }
        if (_plannerFlow.value.isEdit) {
            _plannerFlow.value.editedValues?.toString()
        }

        // For goal 1 the target is preset 5 below the entered value, and for goal 2 5 above, in
        // the unit the user entered; other goals leave the target unchanged. Example in pounds:
        // 154.3 with goal 1 presets 149.3 lb, stored as 67.7 kg.
        val goal = _plannerFlow.value.answers.goal
        if (goal == 1) {
            setTargetWeight(whole - 5, decimal)
        } else if (goal == 2) {
            setTargetWeight(whole + 5, decimal)
        }
    }

    /**
     * Uses the same tenths and pounds-to-kilograms rules as setWeight.
     */
    private fun setTargetWeight(whole: Int, decimal: Int) {
        var value = whole + decimal / 10.0
        if (_plannerFlow.value.weightTypeValue == WeightType.LBS) {
            value = (value / 2.20462262185 * 10).roundToInt() / 10.0
        }
        _plannerFlow.update {
            it.copy(answers = it.answers.copy(targetWeight = value))
        }

        // A missing weight or target counts as 70.0 kg. The first infoList entry whose
        // lessThanEqualValue (null counts as 0) is at least the difference decides: if that entry
        // is highlighted, Continue is disabled, and if none matches it stays enabled. Example: 80
        // to 70 kg is 10, so with entries at 5 and 15 the 15 entry decides.
        val diffKg = abs(
            (_plannerFlow.value.answers.weight ?: 70.0) -
                    (_plannerFlow.value.answers.targetWeight ?: 70.0)
        )
        val page = _plannerFlow.value.pages.firstOrNull { it.pageID == WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE.value }
        val matched = page?.infoList?.firstOrNull { diffKg <= (it.lessThanEqualValue ?: 0) }
        val enabled = !(matched?.highlight == true)
        _plannerFlow.update { it.copy(continueBtnEnabled = enabled) }
    }

    private fun selectGoal(index: Int) {
        // The stored goal comes from the page data item at the tapped index, not from the index
        // itself; an out-of-range index or missing page gives goal 1. In edit mode it goes to
        // editedValues, seeded from a copy of answers.
        val page = _plannerFlow.value.pages.firstOrNull { it.pageID == WorkoutPlannerSetupQuesPages.GOAL_PAGE.value }
        val itemGoal = page?.dataList?.getOrNull(index)?.goal ?: 1
        if (_plannerFlow.value.isEdit) {
            val current = _plannerFlow.value.editedValues ?: _plannerFlow.value.answers.copy()
            _plannerFlow.update {
                it.copy(editedValues = current.copy(goal = itemGoal))
            }
        } else {
            _plannerFlow.update {
                it.copy(answers = it.answers.copy(goal = itemGoal))
            }
        }
    }

    private fun selectActivityLevel(index: Int) {
        // Same lookup as selectGoal, on the how-active page; the fallback active status is 1.
        val page = _plannerFlow.value.pages.firstOrNull { it.pageID == WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE.value }
        val itemActiveStatus = page?.dataList?.getOrNull(index)?.activeStatus ?: 1
        if (_plannerFlow.value.isEdit) {
            val current = _plannerFlow.value.editedValues ?: _plannerFlow.value.answers.copy()
            _plannerFlow.update {
                it.copy(editedValues = current.copy(activeStatus = itemActiveStatus))
            }
        } else {
            _plannerFlow.update {
                it.copy(answers = it.answers.copy(activeStatus = itemActiveStatus))
            }
        }
    }

    /**
     * Example: 6 weeks stores selectedTargetWeek 6 and goalTime 42, then Continue is checked again
     * against the page's minimum.
     */
    private fun selectGoalTimeWeek(weeks: Int) {
        _plannerFlow.update {
            it.copy(
                selectedTargetWeek = weeks,
                // goalTime is stored in days
                answers = it.answers.copy(goalTime = weeks * 7)
            )
        }
        updateGoalTimeEnabled()
    }

    private fun toggleDay(day: Days) {
        // Toggles on a copy: a day already present is removed, any other day is added.
        val current = _plannerFlow.value.selectedTargetDays.toMutableList()
        if (day in current) current.remove(day) else current.add(day)
        _plannerFlow.update {
            it.copy(selectedTargetDays = current)
        }

        // Days are coded Monday 1 to Sunday 7 and sorted, so tap order doesn't matter. Choosing
        // Friday then Monday gives "1,5", and no days gives an empty string.
        val daysStr = _plannerFlow.value.selectedTargetDays.map { d ->
            when (d) {
                Days.MONDAY -> 1
                Days.TUESDAY -> 2
                Days.WEDNESDAY -> 3
                Days.THURSDAY -> 4
                Days.FRIDAY -> 5
                Days.SATURDAY -> 6
                Days.SUNDAY -> 7
            }
        }.sorted().joinToString(",")

        _plannerFlow.update {
            it.copy(answers = it.answers.copy(canWorkout = daysStr))
        }

        // On the goal-time page, Continue needs enough weeks and at least one day; on any other
        // page it needs only one day.
        if (_plannerFlow.value.currentPage == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE) {
            updateGoalTimeEnabled()
        } else {
            _plannerFlow.update { it.copy(continueBtnEnabled = daysStr.isNotEmpty()) }
        }
    }

    /**
     * Continue is enabled when the chosen weeks cover the page's minDays (0 if the page or value
     * is missing) and at least one day is picked. Example: 4 weeks is 28 days, so with minDays 30
     * it stays disabled until 5 weeks (35).
     */
    internal fun updateGoalTimeEnabled() {
        val selectedWeeks = _plannerFlow.value.selectedTargetWeek
        val page = _plannerFlow.value.pages.firstOrNull { it.pageID == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE.value }
        val minDays = page?.minDays ?: 0
        val selectedDaysCount = _plannerFlow.value.selectedTargetDays.size
        val enabled = selectedWeeks * 7 >= minDays && selectedDaysCount > 0
        _plannerFlow.update { it.copy(continueBtnEnabled = enabled) }
    }

    /**
     * Returns the page that Back leads to from current, or null when Back has nowhere to go within
     * the setup. With goal 3, HOW_ACTIVE_PAGE leads straight back to GOAL_PAGE. GOAL_PAGE leads
     * back to gender or birthday only while those answers are missing.
     */
    internal fun nextSetupPage(current: WorkoutPlannerSetupQuesPages): WorkoutPlannerSetupQuesPages? {
        return when (current) {
            WorkoutPlannerSetupQuesPages.GOAL_PAGE ->
                if (!_plannerFlow.value.isGenderAvailable) WorkoutPlannerSetupQuesPages.GENDER_PAGE
                else if (!_plannerFlow.value.isBirthdayAvailable) WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE
                else null // Everything is filled — nothing more to show here
            WorkoutPlannerSetupQuesPages.GENDER_PAGE ->
                if (!_plannerFlow.value.isBirthdayAvailable) WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE
                else null // Birthday already filled, nothing more to show
            WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> WorkoutPlannerSetupQuesPages.GOAL_PAGE
            WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> WorkoutPlannerSetupQuesPages.HEIGHT_PAGE
            WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> {
                if (_plannerFlow.value.answers.goal == 3) {
                    WorkoutPlannerSetupQuesPages.GOAL_PAGE
                } else {
                    WorkoutPlannerSetupQuesPages.WEIGHT_PAGE
                }
            }
            WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE
            WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE
            WorkoutPlannerSetupQuesPages.DAYS_PAGE -> WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE
            WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> null
            WorkoutPlannerSetupQuesPages.DIET_PAGE -> WorkoutPlannerSetupQuesPages.CUISINE_PAGE
            else -> null
        }
    }

    /**
     * Sets the progress fraction for current and whether Continue starts enabled there. Only the
     * gender, days and goal-time pages check existing answers; every other page starts enabled,
     * and pages not listed show 0.15.
     */
    internal fun updateProgress(current: WorkoutPlannerSetupQuesPages) {
        val progress = when (current) {
            WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> 0.08f
            WorkoutPlannerSetupQuesPages.GENDER_PAGE -> 0.12f
            WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> 0.30f
            WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> 0.45f
            WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> 0.60f
            WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> 0.75f
            WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE,
            WorkoutPlannerSetupQuesPages.DAYS_PAGE,
            WorkoutPlannerSetupQuesPages.DIET_PAGE -> 0.90f
            WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> 0.50f
            else -> 0.15f
        }
        val enabled = when (current) {
            WorkoutPlannerSetupQuesPages.GENDER_PAGE ->
                !_plannerFlow.value.answers.gender.isNullOrEmpty()
            WorkoutPlannerSetupQuesPages.DAYS_PAGE ->
                _plannerFlow.value.selectedTargetDays.isNotEmpty()
            // Same rule as updateGoalTimeEnabled, computed inline.
            WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> {
                val selectedWeeks = _plannerFlow.value.selectedTargetWeek
                val page = _plannerFlow.value.pages.firstOrNull { it.pageID == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE.value }
                val minDays = page?.minDays ?: 0
                val selectedDaysCount = _plannerFlow.value.selectedTargetDays.size
                selectedWeeks * 7 >= minDays && selectedDaysCount > 0
            }
            else -> true
        }
        _plannerFlow.update {
            it.copy(progress = progress, continueBtnEnabled = enabled)
        }
    }

    /**
     * Moves to the Back target of the current page and sets previousPage to that page's own Back
     * target. Example with goal 1: from TARGET_WEIGHT_PAGE it goes to HOW_ACTIVE_PAGE, with
     * previousPage WEIGHT_PAGE. When there is no target, nothing changes.
     */
    private fun workoutPlannerBack() {
        val currentPage = _plannerFlow.value.currentPage
        val next = nextSetupPage(currentPage)
        // previousPage is moved one step further along the same Back chain.
        val nextNext = next?.let { nextSetupPage(it) }
        if (next != null) {
            _plannerFlow.update {
                it.copy(currentPage = next, previousPage = nextNext)
            }
            updateProgress(next)
        }
    }

    private fun workoutPlannerHandleContinue() {
        handleContinue()
    }

    // endregion
}
