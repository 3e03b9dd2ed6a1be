/*
 * Shows one of thirteen Compose destinations for workout series, workout categories, single
 * workouts and the workout planner, picked by a numeric route id fixed when the instance is built.
 * Every destination reads the same BodySectionViewModel, logs through EventHelper and moves with
 * the same NavHostController. Each one decodes its typed route from the back-stack entry, collects
 * a view-model state flow and sends BodySectionEvents to load or change data. Most one-shot loads
 * and page-visit logs run in LaunchedEffect blocks. The planner destinations chain into one
 * another: the overview's save leads to the main planner, which can push setup, final, completion,
 * calories, weight and profile routes.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.navigateToPayment
import level.game.level_core.extensions.safeNavigate
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Navigation destination composables for the Body section; [routeId] selects which destination is shown.
 */
class BodyNavigationDestinations(
    private val viewModel: BodySectionViewModel,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val routeId: Int
) {

    /**
     * Convenience constructor without a route id; 12 matches no branch in invoke, so an instance
     * built this way falls to the else branch and renders the weekly completion destination.
     */
    constructor(
        navController: NavHostController,
        viewModel: BodySectionViewModel,
        eventHelper: EventHelper
    ) : this(viewModel, navController, eventHelper, 12)

    /**
     * Takes the same four values as the primary constructor, with eventHelper before
     * navController, and forwards them unchanged.
     */
    constructor(
        viewModel: BodySectionViewModel,
        eventHelper: EventHelper,
        navController: NavHostController,
        routeId: Int
    ) : this(viewModel, navController, eventHelper, routeId)

    /**
     * Used as a destination's content; dispatches on routeId at each composition, so routeId 7
     * shows the weight destination and any value outside 0..11 shows the completion destination.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (routeId) {
            0 -> workoutSeriesDetailsDestination(scope, backStackEntry)
            1 -> workoutCategoryDetailsDestination(scope, backStackEntry)
            2 -> workoutPlannerOverviewDestination(scope, backStackEntry)
            3 -> workoutPlannerMainDestination(scope, backStackEntry)
            4 -> workoutPlannerProfileDestination(scope, backStackEntry)
            5 -> workoutPlannerAllSetupDoneDestination(scope, backStackEntry)
            6 -> workoutPlannerCaloriesDestination(scope, backStackEntry)
            7 -> workoutPlannerWeightDestination(scope, backStackEntry)
            8 -> workoutPlannerFinalDestination(scope, backStackEntry)
            9 -> workoutDetailsDestination(scope, backStackEntry)
            10 -> workoutPlannerSetupStartDestination(scope, backStackEntry)
            11 -> workoutPlannerSetupDestination(scope, backStackEntry)
            else -> workoutPlannerCompletionDestination(scope, backStackEntry)
        }
    }

    // --- Workouts ---

    @Composable
    fun workoutSeriesDetailsDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The route's seriesId and fromDeepLink drive the load and the exit handler; subSection is
        // passed on to activity details.
        val args = backStackEntry.toRoute<Screens.WorkoutSeriesDetailsScreen>()
        // Recomposes on every emission of the series flow; both the dialog flag and the series
        // items below are read from it.
        val uiState by viewModel.seriesScreenFlow.collectAsState()
        val context = LocalContext.current
        val levelContext = LocalLevelContext.current

        // Keyed on the dialog flag, so the view model is told once each time the flag changes to
        // true; a null or false flag does nothing.
        LaunchedEffect(uiState.isAutoDndDialogVisible) {
            if (uiState.isAutoDndDialogVisible == true) {
                viewModel.onAutoDndDialogShown(context, levelContext)
            }
        }

        // The Unit key requests the series load once when the destination enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.onEvent(BodySectionEvents.LoadSeriesData(args.seriesId, args.fromDeepLink))
        }

        // Icon of the category the series belongs to
        val categoryIconUrl = viewModel.mainScreenFlow.collectAsState().value.workoutCategories
            .firstOrNull { it.category == uiState.seriesItems.lastOrNull()?.category }
            ?.categoryUrl ?: ""

        // The category lookup above uses the last series item, so an empty list or a category with
        // no match gives an empty icon URL; the arguments are positional in the screen's parameter
        // order.
        WorkoutSeriesScreen(
            categoryIconUrl,
            eventHelper,
            { navController.popBackStack() },
            uiState,
            viewModel::onEvent,
            { activity ->
                // An episode opens its workout details as a single item of the series.
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "Workout Series",
                    subSection = args.subSection,
                    navController = navController,
                    activityResponse = activity,
                    isSingleItemFromSeries = true,
                    levelContext = levelContext
                )
            },
            viewModel.favouriteStates,
            viewModel.seriesStates,
            {
                // Deep-linked entries leave with navigateUp and normal entries with popBackStack,
                // so the exit follows how the screen was reached.
                if (args.fromDeepLink) navController.navigateUp() else navController.popBackStack()
            },
            { _ -> navController.navigateUp() },
            args.seriesId
        )
    }

    /**
     * Category listing: selects the category named in the route once, then renders it from the
     * main screen state with navigator and action helpers built from the same category and level
     * context.
     */
    @Composable
    fun workoutCategoryDetailsDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Read once and shared by both helper objects built below.
        val levelContext = currentLevelContext()
        val category = backStackEntry.toRoute<Screens.WorkoutCategoryDetails>().category
        val bodyState by viewModel.mainScreenFlow.collectAsState()

        // The selection is sent once on entry; later recompositions do not repeat it.
        LaunchedEffect(Unit) {
            viewModel.onEvent(BodySectionEvents.OnSelectCategory(category))
        }

        // The three two-argument callbacks ignore their arguments and only refresh favourite
        // status; the favourite toggle forwards just the activity.
        WorkoutCategoryDetailsScreen(
            category,
            { navController.popBackStack() },
            WorkoutSubsectionNavigator(eventHelper, category, levelContext, navController),
            bodyState,
            WorkoutCategoryActions(levelContext, eventHelper, category, navController),
            eventHelper,
            { activity, _, _ -> viewModel.onEvent(BodySectionEvents.OnFavoriteToggle(activity)) },
            { _, _ -> viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus) },
            { _, _ -> viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus) },
            { _, _ -> viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus) },
            viewModel.favouriteStates,
            viewModel.seriesStates,
            { navController.popBackStack() }
        )
    }

    // --- Workout Planner ---

    @Composable
    fun workoutPlannerOverviewDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Planner state; isLoading and errorMessage also key the save-completion effect below.
        val planner by viewModel.plannerFlow.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // Raised when the user taps start; it lets the effect tell a save that has just ended
        // apart from the not-loading state the screen may open with.
        var isSaving by remember { mutableStateOf(false) }

        // Goal-time page found by its page id among the setup pages.
        val goalTimePage = planner.pages.firstOrNull {
            it.pageID == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE.value
        }
        // No matching page, or a page whose minDays is null, gives 30.
        val minDays = goalTimePage?.minDays ?: 30

        // Runs after any change of either key; isSaving is cleared before navigating, so a single
        // save leads to at most one navigation.
        LaunchedEffect(planner.isLoading, planner.errorMessage) {
            if (isSaving && !planner.isLoading) {
                isSaving = false
                // Reloads the plan first, so the main screen opens on the saved plan, not the set-up.
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
                navController.navigate(Screens.WorkoutPlannerMain(imFrom = "Body"))
            }
        }

        // Passes the number of selected target days, not the days themselves, plus the minDays
        // worked out above.
        WorkoutPlannerOverviewScreen(
            planner.calculatedCalories,
            planner.selectedTargetDays.size,
            planner.answers,
            planner.weightTypeValue,
            planner.selectedTargetWeek,
            planner.userName,
            minDays,
            eventHelper,
            { navController.popBackStack() },
            {
                // Set before the save event so that the effect sees isSaving when loading ends.
                isSaving = true
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveData)
            },
            planner.isLoading
        )
    }

    /**
     * First-time setup flow, titled Body and given no starting page id; back pops the entry.
     */
    @Composable
    fun workoutPlannerSetupStartDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        WorkoutPlannerSetupScreen(
            viewModel,
            eventHelper,
            "Body",
            null,
            onBack = { navController.popBackStack() },
            // The last question opens the loader, then the overview, whose start saves the plan.
            onComplete = { NavigationAction2(navController, 8).invoke() }
        )
    }

    @Composable
    fun workoutPlannerSetupDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The page id and both edit flags come from the route, so a single question page can be
        // reopened for editing.
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerSetupQuestionWithPage>()
        // Read only for the loading check in onComplete.
        val plannerState by viewModel.plannerFlow.collectAsState()

        val isEditMode = args.isEditMode

        val title = if (isEditMode) "Workout Profile" else "Body"

        WorkoutPlannerSetupScreen(
            viewModel,
            eventHelper,
            title,
            args.pageId,
            isEditMode,
            args.isGoalEditMode,
            onBack = { navController.popBackStack() },
            onComplete = {
                if (!plannerState.isLoading) {
                    // Leaves only when no load is in progress; a completion tap during loading
                    // does nothing and the page stays open.
                    navController.navigateUp()
                }
            }
        )
    }

    @Composable
    fun workoutPlannerMainDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The route's imFrom is used for page-visit logging and passed on to the main screen.
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerMain>()
        val planner by viewModel.plannerFlow.collectAsState()
        val levelContext = currentLevelContext()
        val context = LocalContext.current
        // Set when the first setup question is pushed, so recomposition does not push it again
        // while onboarding stays incomplete.
        var showOnboardingPrompt by remember { mutableStateOf(false) }
        // Marks a pending diet request; the dietPages effect opens the profile only while this is
        // true, then clears it.
        var showTrialPrompt by remember { mutableStateOf(false) }
        // rememberSaveable keeps the flag across recreation such as rotation, so the planner visit
        // is not logged a second time.
        var pageVisitLogged by rememberSaveable { mutableStateOf(false) }
        // Premium and free-trial-subscribed users count as premium here; the flag only picks the
        // diet label text below.
        val isPremium =
            levelContext.userType.value == LevelUserType.PREMIUM || levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
        // A trial is active while now lies inside the planner's trial window (both ends inclusive).
        val trialStartDate = planner.trialStartDate
        val trialEndDate = planner.trialEndDate
        // A null start or end date means no active trial, whatever the user type.
        val isTrialActive = trialStartDate != null && trialEndDate != null &&
            System.currentTimeMillis() in trialStartDate..trialEndDate

        // One favourite refresh on entry.
        LaunchedEffect(Unit) {
            viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus)
        }

        // Opens the profile once the requested diet preferences have arrived
        LaunchedEffect(planner.dietPages) {
            // Runs when dietPages changes; an empty list, or no pending request, leaves the user
            // on this screen.
            if (showTrialPrompt && planner.dietPages.isNotEmpty()) {
                showTrialPrompt = false
                navController.navigate(Screens.WorkoutPlannerProfile(imFrom = "Workout Planner"))
            }
        }

        // Content appears only after loading ends and main data exists; until then the full-screen
        // loader is drawn.
        if (!planner.isLoading && planner.mainScreenData != null) {
            val data = planner.mainScreenData
            // A missing onboarding flag counts as not completed.
            val onboardingCompleted = data?.onboardingCompleted ?: false

            // Logs the visit only once onboarding is complete; reruns caused by isTrialActive
            // cannot log twice because of the saved flag.
            LaunchedEffect(onboardingCompleted, isTrialActive) {
                if (onboardingCompleted && !pageVisitLogged) {
                    pageVisitLogged = true
                    eventHelper.pageVisitEvent("Workout Planner", args.imFrom)
                }
            }

            // Refreshes favourite status again whenever the trial state flips.
            LaunchedEffect(isTrialActive) {
                viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus)
            }

            // Pushes the first setup question when onboarding is incomplete and no trial is
            // running; showOnboardingPrompt stops a second push from the same composition.
            LaunchedEffect(onboardingCompleted) {
                if (!onboardingCompleted && !isTrialActive && !showOnboardingPrompt) {
                    showOnboardingPrompt = true
                    navController.navigate(Screens.WorkoutPlannerSetupQuestion)
                }
            }

            if (!onboardingCompleted && !isTrialActive) {
                // Without completed onboarding or an active trial, the rest of this screen,
                // including its effects, is skipped.
                return
            }

            // Today's entry in the week, or null when no day is flagged today or the week is
            // missing.
            val currentActivity = planner.mainScreenData?.week?.find { it.today }
            val isLastActivityPlan = currentActivity?.lastActivityPlan ?: false
            // A day with no activities never counts as completed; three activities with two done
            // gives false.
            val activityCompleted = currentActivity?.activities?.let {
                it.isNotEmpty() && it.all { activity -> activity.completed == true }
            } ?: false
            // The plan is finished only when today is the plan's last activity day and everything
            // on it is done.
            val planFinished = isLastActivityPlan && activityCompleted

            // The keys include the inputs, so the final screen is pushed each time any of them
            // changes while planFinished is true.
            LaunchedEffect(planFinished, isLastActivityPlan, activityCompleted) {
                if (planFinished) {
                    navController.navigate(Screens.WorkoutPlannerFinal)
                }
            }

            // Falls back to 0 and is passed as the week number of the completion route.
            val weekIdx = planner.mainScreenData?.weekIdx ?: 0
            val coroutineScope = rememberCoroutineScope()
            // End of a week: today is the week's last activity day and all of its activities are
            // done.
            val weekFinished = (currentActivity?.lastActivityWeek ?: false) && activityCompleted

            // Skipped on the plan's last day, where the final screen is pushed instead, so only
            // one of the two screens opens.
            LaunchedEffect(weekFinished, weekIdx) {
                if (weekFinished && !isLastActivityPlan) {
                    viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus)
                    navController.navigate(
                        Screens.WorkoutPlannerCompletion(imFrom = "Workout Planner", weekNumber = weekIdx)
                    )
                }
            }

            // One display row per week day; a missing week gives an empty list.
            val dayItems = planner.mainScreenData?.week?.map { weekDay ->
                val activities = weekDay.activities ?: emptyList()
                // First activity not yet completed; a null completed flag counts as not completed.
                val nextActivity = activities.firstOrNull { !(it.completed ?: false) }
                val completedCount = activities.count { it.completed ?: false }
                val total = activities.size
                val remaining = total - completedCount
                // With 4 activities, 1 done gives the singular wording with 3 remaining, 2 done
                // gives the Only wording with 2 remaining, and 4 done gives All 4 workouts
                // completed today!
                val progressText = when {
                    total == 0 -> "No activities"
                    completedCount == 0 -> "Time to make today count"
                    completedCount == total -> "All $total workouts completed today!"
                    completedCount == 1 -> "$completedCount completed \u00b7 $remaining remaining for today"
                    else -> "$completedCount completed \u00b7 Only $remaining remaining for today"
                }
                val burnt = weekDay.burnt
                val dailyBurn = weekDay.dailyBurn
                // A zero or negative target gives 0 instead of dividing; 150 burnt of a 500 target
                // gives 0.3.
                val caloriesProgress = if (dailyBurn > 0) burnt.toFloat() / dailyBurn else 0f
                val hasDietRecommendation = planner.mainScreenData?.dietRecommendation?.isNotEmpty() == true
                // Non-premium users see the upgrade label; premium users see Unlock Now until a
                // diet recommendation exists.
                val dietText = if (!isPremium) {
                    "Upgrade to Unlock"
                } else if (!hasDietRecommendation) {
                    "Unlock Now"
                } else {
                    "I ate healthy meals"
                }
                val weightHistory = planner.mainScreenData?.weightHistory
                // Date of the last weight entry, or an empty string when there is none; formatDate
                // gets the string as is.
                val lastUpdated = weightHistory?.data?.lastOrNull()?.createdAt ?: ""
                // A past, inactive day that still has unfinished activities
                val isMissed = !weekDay.today && !weekDay.active &&
                    activities.any { !(it.completed ?: false) }

                // The fifth argument is the negation of activityRefreshed; the weight text drops
                // the fraction, so 72.8 shows as 72 kg and a missing weight as 0 kg.
                WorkoutDayData(
                    weekDay.date,
                    weekDay.today,
                    weekDay.active,
                    isMissed,
                    !weekDay.activityRefreshed,
                    weekDay.remainingRefreshTokens,
                    activities,
                    nextActivity,
                    progressText,
                    "$burnt/$dailyBurn kcal",
                    caloriesProgress,
                    dietText,
                    weekDay.hadHealthyMeal,
                    "Weight (Last Updated: ${formatDate(lastUpdated)})",
                    "${weightHistory?.currentWeight?.toInt() ?: 0} kg",
                    weekDay.mealPlan
                )
            } ?: emptyList()

            // Starts on today's row; when no row is today, indexOfFirst gives -1 and the index
            // falls back to 0.
            val todayIndex = dayItems.indexOfFirst { it.isToday }.takeIf { it >= 0 } ?: 0
            // Remembered without keys, so the user's choice survives recomposition, but the
            // starting value is computed once and a later change of today does not move it.
            var selectedDayIndex by remember { mutableStateOf(todayIndex) }

            // Access covers premium and free-trial-subscribed users, and a plain trial user only
            // while now lies inside the trial window.
            val isTrialUser = levelContext.userType.value == LevelUserType.TRIAL
            val trialStart = planner.trialStartDate
            val trialEnd = planner.trialEndDate
            val inTrialPeriod = if (trialStart != null && trialEnd != null) {
                val now = System.currentTimeMillis()
                trialStart <= now && now <= trialEnd
            } else {
                false
            }
            // Expiry needs a start date; a missing end date is read as 0, so a start date with no
            // end date counts as expired.
            val trialExpired = trialStart != null && System.currentTimeMillis() > (trialEnd ?: 0L)
            val hasAccess = levelContext.userType.value == LevelUserType.PREMIUM ||
                levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED ||
                isTrialUser && inTrialPeriod
            val hasDietRecommendation = planner.mainScreenData?.dietRecommendation?.isNotEmpty() == true
            val goal = planner.mainScreenData?.goal
            val dietRecommendation = planner.mainScreenData?.dietRecommendation
            val currentWeight = planner.mainScreenData?.weightHistory?.currentWeight
            // Falls back to 0 weeks when missing.
            val totalWeeks = planner.mainScreenData?.totalWeeks ?: 0

            // Arguments are positional in the screen's parameter order, followed by named
            // eventHelper, imFrom and the goal passed as meals.
            WorkoutPlannerMainScreen(
                dayItems,
                selectedDayIndex,
                { index -> selectedDayIndex = index },
                dietRecommendation,
                currentWeight,
                { viewModel.onEvent(BodySectionEvents.WorkoutPlannerRefreshActivities) },
                {
                    // Acts only when the selected day has a next activity; an index past the end
                    // of the list gives null and nothing happens.
                    if (dayItems.getOrNull(selectedDayIndex)?.currentActivity != null) {
                        navController.navigateUp()
                    }
                },
                { _ -> navController.navigateUp() },
                { navController.navigate(Screens.WorkoutPlannerCalories(imFrom = "Workout Planner")) },
                {
                    // Diet data is requested only while no recommendation exists; setting
                    // showTrialPrompt first lets the dietPages effect open the profile when the
                    // pages arrive.
                    if (!hasDietRecommendation) {
                        showTrialPrompt = true
                        viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                    }
                },
                { navController.navigate(Screens.WorkoutPlannerWeight(imFrom = "Workout Planner")) },
                {
                    // This variant always requests diet data and arms the profile navigation, with
                    // no recommendation check.
                    showTrialPrompt = true
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                },
                {
                    if (!hasDietRecommendation) {
                        showTrialPrompt = true
                        viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                    }
                },
                { navController.navigate(Screens.WorkoutPlannerProfile(imFrom = "Workout Planner")) },
                { navController.popBackStack() },
                { navController.navigateUp() },
                hasAccess,
                hasDietRecommendation,
                isTrialUser,
                { navController.navigate(Screens.WorkoutPlannerWeight(imFrom = "Workout Planner")) },
                {
                    // With an expired trial this leaves the screen; otherwise it asks for fresh
                    // activities.
                    if (trialExpired) navController.navigateUp() else viewModel.onEvent(BodySectionEvents.WorkoutPlannerRefreshActivities)
                },
                totalWeeks,
                0,
                eventHelper = eventHelper,
                imFrom = args.imFrom,
                meals = goal
            )

            // The feedback sheet needs the state flag, non-empty rating data and an active today.
            val isTodayActive = currentActivity?.active ?: false
            if (planner.showFeedbackBottomSheet && planner.ratingData.isNotEmpty() && isTodayActive) {
                // The effect leaves composition when the sheet hides, so the visit is logged once
                // each time the sheet appears.
                LaunchedEffect(Unit) {
                    eventHelper.pageVisitEvent("Workout Feedback", "Workout Planner")
                }

                WorkoutPlannerFeedbackBottomSheet(
                    planner.ratingData,
                    planner.currentFeedbackPage,
                    planner.page1SelectedIndex,
                    planner.page2SelectedIndex,
                    { step, option -> viewModel.onEvent(BodySectionEvents.WorkoutPlannerFeedbackOptionSelected(step, option)) },
                    { viewModel.onEvent(BodySectionEvents.WorkoutPlannerFeedbackNextPage) },
                    {
                        // A missing workout id is sent as an empty string and missing selections
                        // as 0.
                        viewModel.onEvent(
                            BodySectionEvents.WorkoutPlannerSubmitRating(
                                planner.feedbackWorkoutId ?: "",
                                planner.page1SelectedIndex ?: 0,
                                planner.page2SelectedIndex ?: 0
                            )
                        )
                    },
                    { viewModel.onEvent(BodySectionEvents.WorkoutPlannerDismissFeedback) }
                )
            }
        } else {
            FullScreenLoader()
        }
    }

    @Composable
    fun workoutPlannerProfileDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerProfile>()
        val planner by viewModel.plannerFlow.collectAsState()
        currentLevelContext()

        // Requests the stored planner data once when the profile opens.
        LaunchedEffect(Unit) {
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
        }

        // Controls the confirm dialog; changedFields is filled just before it opens.
        var showUpdatePopup by remember { mutableStateOf(false) }
        var changedFields by remember { mutableStateOf(emptyList<String>()) }

        // Edited values win when present; without edits the saved answers are shown.
        val details = planner.editedValues ?: planner.answers
        // Changed when an edit object differs from the answers or any of six fields differs; with
        // no edit object, details is the answers and every field check is false.
        val hasChanges = (planner.editedValues != null && planner.editedValues != planner.answers) ||
            details.cuisine != planner.answers.cuisine ||
            details.dietaryType != planner.answers.dietaryType ||
            details.cuisineName != planner.answers.cuisineName ||
            details.dietTypeName != planner.answers.dietTypeName ||
            details.goalTime != planner.answers.goalTime ||
            details.canWorkout != planner.answers.canWorkout

        val cuisine = details.cuisine ?: planner.answers.cuisine
        // Page 1 of the diet pages holds the cuisine options, matched by id; page 2 below holds
        // the diet types, matched by title.
        val cuisinePreference = planner.dietPages.firstOrNull { it.page == 1 }
        // Name lookup order: the option name from the page, then the edited name, then the saved
        // name, then an empty string.
        val cuisineName = (if (cuisine != null) {
            cuisinePreference?.options?.firstOrNull { it.id == cuisine }?.name
        } else {
            null
        }) ?: details.cuisineName ?: planner.answers.cuisineName ?: ""

        // Same fallback chain as the cuisine, applied to the diet type.
        val dietaryType = details.dietaryType ?: planner.answers.dietaryType
        val dietPreference = planner.dietPages.firstOrNull { it.page == 2 }
        val dietTypeName = (if (dietaryType != null) {
            dietPreference?.options?.firstOrNull { it.title == dietaryType }?.name
        } else {
            null
        }) ?: details.dietTypeName ?: planner.answers.dietTypeName ?: ""

        val weekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        // Workout days come from the edits, then the server's user object, then the saved answers.
        val canWorkout = details.canWorkout
            ?: planner.mainScreenData?.userObj?.canWorkout
            ?: planner.answers.canWorkout
        // Comma separated day numbers (1 = Mon) turned into day labels
        val workoutDays = (canWorkout?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList())
            .filter { it in 1..7 }
            .map { weekDays[it - 1] }

        // Integer division drops the remainder, so 30 days gives 4 weeks; missing values give 0.
        val goalTime = details.goalTime ?: planner.mainScreenData?.userObj?.goalTime ?: 0
        val goalWeeks = goalTime / 7

        // The save callback opens the confirm dialog instead of saving, discard only resets edits,
        // and the exit callback discards and then pops.
        WorkoutPlannerProfileScreen(
            planner.answers,
            details,
            { _ -> },
            planner.weightTypeValue,
            { navController.popBackStack() },
            { _ -> navController.navigateUp() },
            {
                // Edited cuisine and diet names, with nulls dropped, become the fields listed in
                // the dialog.
                changedFields = listOfNotNull(details.cuisineName, details.dietTypeName)
                showUpdatePopup = true
            },
            { viewModel.onEvent(BodySectionEvents.WorkoutPlannerDiscardEdits) },
            {
                // Clears the shared view model's edit state before leaving, so the edits do not
                // carry over to the next visit.
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerDiscardEdits)
                navController.popBackStack()
            },
            cuisineName,
            dietTypeName,
            hasChanges,
            goalWeeks,
            workoutDays,
            eventHelper,
            args.imFrom
        )

        if (showUpdatePopup) {
            // Logged from an effect, so it runs once each time the popup opens.
            LaunchedEffect(Unit) {
                eventHelper.pageVisitEvent("Workout Plan Update Popup", "Workout Profile")
            }
            // Confirm applies, saves and leaves; dismiss only hides the dialog and keeps the
            // edits.
            WorkoutPlanUpdateDialog(
                changedFields,
                {
                    // Applies the edits to the answers and saves them.
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerApplyEdits)
                    // Comes after applying the edits, so the save sends the edited answers.
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveData)
                    navController.popBackStack()
                },
                { showUpdatePopup = false }
            )
        }
    }

    @Composable
    fun workoutPlannerAllSetupDoneDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The route carries the preferred cuisine and diet type shown on this screen.
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerAllSetupDone>()

        WorkoutPlannerAllSetupDoneScreen(
            args.prefCuisine,
            args.dietType,
            { viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen) },
            eventHelper
        )

        // Pushes the main planner as soon as this screen is first composed, once per entry.
        LaunchedEffect(Unit) {
            navController.navigate(Screens.WorkoutPlannerMain(imFrom = "Body"))
        }
    }

    @Composable
    fun workoutPlannerCaloriesDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerCalories>()
        val plannerState by viewModel.plannerFlow.collectAsState()
        val levelContext = currentLevelContext()
        // Saved so the visit is logged once even if the screen is recreated.
        var pageVisitLogged by rememberSaveable { mutableStateOf(false) }

        // The effect is set up only while the visit is unlogged and sets the flag after logging.
        if (!pageVisitLogged) {
            LaunchedEffect(Unit) {
                eventHelper.pageVisitEvent("Workout Calories", args.imFrom)
                pageVisitLogged = true
            }
        }

        LaunchedEffect(Unit) {
            // Reloads main planner data on each entry, so the week shown is fresh.
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
        }

        val week = plannerState.mainScreenData?.week ?: emptyList()
        // The loader shows while loading or while the week list is empty.
        if (!plannerState.isLoading && week.isNotEmpty()) {
            val currentWeight = plannerState.mainScreenData?.weightHistory?.currentWeight
            WorkoutPlannerCaloriesScreen(
                week,
                { navController.popBackStack() },
                { navController.navigateUp() },
                { viewModel.onEvent(BodySectionEvents.WorkoutPlannerRefreshActivities) },
                { _ -> navController.navigateUp() },
                eventHelper,
                args.imFrom,
                userWeight = currentWeight
            )
        } else {
            FullScreenLoader()
        }
    }

    @Composable
    fun workoutPlannerWeightDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerWeight>()
        val plannerState by viewModel.plannerFlow.collectAsState()
        // The two flags open two variants of the set-weight overlay, drawn above the weight screen
        // inside the same Box.
        var setWeightDetails by remember { mutableStateOf(false) }
        var showSaveWeight by remember { mutableStateOf(false) }
        var pageVisitLogged by rememberSaveable { mutableStateOf(false) }

        if (!pageVisitLogged) {
            LaunchedEffect(Unit) {
                eventHelper.pageVisitEvent("Workout Weight", args.imFrom)
                pageVisitLogged = true
            }
        }

        LaunchedEffect(Unit) {
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
        }

        val weightHistory = plannerState.mainScreenData?.weightHistory
        // The Box stacks either overlay over the weight screen or the loader.
        Box(modifier = Modifier.fillMaxSize()) {
            if (weightHistory != null) {
                WorkoutPlannerWeightScreen(
                    eventHelper,
                    args.imFrom,
                    weightHistory,
                    { navController.popBackStack() },
                    { showSaveWeight = true },
                    { setWeightDetails = true }
                )
            } else {
                FullScreenLoader()
            }
            // Needs weight history, since its current weight, target weight and goal seed the
            // overlay.
            if (showSaveWeight && weightHistory != null) {
                WorkoutPlannerSetWeightScreen(
                    weightHistory.currentWeight,
                    weightHistory.targetWeight,
                    weightHistory.goal,
                    true,
                    false,
                    { _ -> },
                    { showSaveWeight = false },
                    eventHelper = eventHelper
                )
            }
            if (setWeightDetails && weightHistory != null) {
                // The scope exists only while this overlay is composed, and launched work belongs
                // to it.
                val coroutineScope = rememberCoroutineScope()
                WorkoutPlannerSetWeightScreen(
                    weightHistory.currentWeight,
                    weightHistory.targetWeight,
                    weightHistory.goal,
                    false,
                    viewModel.preferencesManager.workoutPlannerWeightDescPageShown,
                    { newWeight ->
                        coroutineScope.launch {
                            viewModel.onEvent(BodySectionEvents.WorkoutPlannerUpdateAndSaveWeight(newWeight))
                            // Closes the overlay only after the update is sent.
                            setWeightDetails = false
                        }
                    },
                    { setWeightDetails = false },
                    { viewModel.preferencesManager.workoutPlannerWeightDescPageShown = true },
                    eventHelper = eventHelper
                )
            }
        }
    }

    @Composable
    fun workoutPlannerFinalDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val plannerState by viewModel.plannerFlow.collectAsState()
        val coroutineScope = rememberCoroutineScope()

        // Loads completion data and logs the visit once on entry.
        LaunchedEffect(Unit) {
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadCompletionData)
            eventHelper.pageVisitEvent("Workout Plan Complete", "Workout Planner")
        }

        // Every value below falls back to a default while completion data is null.
        val summaryData = plannerState.completionData?.data

        val title = summaryData?.title ?: "Workout Plan Complete!"
        val subtitle =
            summaryData?.subtitle ?: "Amazing progress, your workout plan is complete"

        val journey = summaryData?.journey
        // Without journey data the screen shows 0.0 lost and 0 workouts.
        val journeyData = if (journey != null) {
            WorkoutJourneyData(
                weightLost = journey.weightLost,
                weightChangeType = journey.weightChangeType,
                workoutCount = journey.workoutStats
            )
        } else {
            WorkoutJourneyData(
                weightLost = 0.0,
                weightChangeType = "lost",
                workoutCount = 0
            )
        }
        // Any weight type other than KG shows lbs.
        val unit = if (plannerState.weightTypeValue == WeightType.KG) "kg" else "lbs"
        // Falls back to 100 when stats are missing.
        val goalAchieved = summaryData?.stats?.goalAchievedPercentage ?: 100
        val bottomData = summaryData?.btmData
        // Bottom info needs both title and subtitle non-empty; otherwise null is passed.
        val bottomInfo = if (bottomData != null && !bottomData.title.isNullOrEmpty() && !bottomData.subtitle.isNullOrEmpty()) {
            BottomInfoData(bottomData.title.orEmpty(), bottomData.subtitle.orEmpty())
        } else {
            null
        }

        WorkoutPlannerFinalScreen(
            title = title,
            subtitle = subtitle,
            journey = journeyData,
            unit = unit,
            goalAchievedPercentage = goalAchieved,
            footerMessage = summaryData?.btmText,
            footerEmoji = bottomInfo,
            onDone = {
                coroutineScope.launch {
                    // The pop below runs right after this launch and does not wait for the
                    // submission.
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerSubmitCompletion)
                }
                navController.popBackStack()
            },
            onShare = {
                navController.navigateUp()
            }
        )
    }

    @Composable
    fun workoutPlannerCompletionDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The week number is the week index the main planner put into the route.
        val args = backStackEntry.toRoute<Screens.WorkoutPlannerCompletion>()
        LocalContext.current

        // The callbacks pop, navigate up and reload main planner data, in that positional order.
        WorkoutPlannerCompletionScreen(
            args.weekNumber,
            { navController.popBackStack() },
            { navController.navigateUp() },
            { viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen) },
            args.imFrom,
            eventHelper
        )
    }

    // Workout details page
    @Composable
    fun workoutDetailsDestination(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The id selects the workout; the other route fields are forwarded unchanged into the
        // video route below.
        val args = backStackEntry.toRoute<Screens.WorkoutDetailsScreen>()
        val uiState by viewModel.singleWorkoutFlow.collectAsState()
        val context = LocalContext.current
        val levelContext = LocalLevelContext.current

        LaunchedEffect(Unit) {
            // Requests the workout once on entry.
            viewModel.onEvent(BodySectionEvents.GetSingleWorkoutData(args.id))
        }

        // Same dialog handling as the series screen: the view model is told each time the flag
        // changes to true.
        LaunchedEffect(uiState.isAutoDndDialogVisible) {
            if (uiState.isAutoDndDialogVisible == true) {
                viewModel.onAutoDndDialogShown(context, levelContext)
            }
        }

        // Icon of the category the workout belongs to
        val categoryIconUrl = viewModel.mainScreenFlow.collectAsState().value.workoutCategories
            .firstOrNull { it.category == uiState.singleWorkoutData?.workout?.category }
            ?.categoryUrl ?: ""
        // As on the series screen, an unmatched or missing category gives an empty icon URL.
        SingleWorkoutDetailScreen(
            categoryIconUrl,
            eventHelper,
            uiState,
            viewModel::onEvent,
            { activityId, xp, title, videoUrl, category, language, techniqueId, techniqueName, trainerName, isCompleted ->
                // A free user on a paid workout goes to payment (as the other workout starts do);
                // otherwise Start opens the workout video with the route's journey fields.
                if (uiState.singleWorkoutData?.workout?.isPaid == 1 && levelContext.userType.value == LevelUserType.FREE) {
                    // Only isPaid equal to 1 together with a FREE user reaches payment; any other
                    // isPaid value or user type starts the video.
                    navigateToPayment("Body", null, 13, navController)
                } else navController.safeNavigate(
                    Screens.WorkoutVideoParent(
                        activityId = activityId,
                        activityXp = xp,
                        videoTitle = title,
                        videoUrl = videoUrl,
                        imFrom = args.from,
                        subSection = args.subSection,
                        category = category,
                        language = language,
                        techniqueId = techniqueId,
                        techniqueName = techniqueName,
                        trainerName = trainerName,
                        seriesId = args.seriesId,
                        journeyId = args.journeyId,
                        journeyName = args.journeyName,
                        isLastJourney = args.isLastJourney,
                        isJourneyCompletedCall = args.isJourneyCompletedCall,
                        subGoal = args.subGoal,
                        subGoalName = args.subGoalName,
                        isCompleted = isCompleted,
                        stageId = args.stageId
                    )
                )
            },
            args.isFromPlanner,
            {
                // Deep-linked entries leave with navigateUp and normal entries with popBackStack.
                if (args.fromDeepLink) navController.navigateUp() else navController.popBackStack()
            },
            { navController.popBackStack() },
            onNavigate = { _ -> navController.navigateUp() }
        )
    }
}
