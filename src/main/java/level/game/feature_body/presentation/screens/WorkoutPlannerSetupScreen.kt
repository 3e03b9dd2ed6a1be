/*
 * Runs a step-by-step questionnaire whose answers build a workout plan. The view model's planner
 * state flow is collected into Compose state, and the screen draws whichever question page that
 * state names. Launched effects push edit mode, a requested or computed start page and a one-time
 * onboarding data load into the view model, and send a page view event each time the shown page
 * settles. Page composables get viewModel::onEvent for their input, while back and continue go
 * through action objects built on the same view model and state. The two helpers at the end turn a
 * page into the screen name used in analytics events.
 */
package level.game.feature_body.presentation.screens

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.components.ContinueButton
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.LargeSpacer
import androidx.compose.runtime.MutableState
import level.game.level_core.components.LinearProgressIndicator
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme

/**
 * A non-null initialPageId opens the page with that enum value and turns off both the onboarding
 * load and the automatic start page. isEditMode and isOnboarding make every analytics screen name
 * "Workout Profile". imFrom is used as the screen name only when no previous page exists.
 * onComplete is handed to the continue action, and typography is passed unchanged to each page.
 */
@Composable
fun WorkoutPlannerSetupScreen(
    viewModel: BodySectionViewModel,
    eventHelper: EventHelper,
    imFrom: String,
    initialPageId: Int?,
    isEditMode: Boolean = false,
    isOnboarding: Boolean = false,
    onBack: () -> Unit,
    onComplete: () -> Unit,
    typography: Typography = MaterialTheme.typography
) {
    // collectAsState without an initial value needs a StateFlow, so state.value already holds the
    // flow's current value in the first composition. The once-only load check below relies on
    // that.
    val state = viewModel.plannerFlow.collectAsState()
    val colors = LevelTheme.colors

    // Set edit mode
    LaunchedEffect(isEditMode) {
        // Keyed on isEditMode, so the flag is sent on entry and again whenever the caller passes a
        // different value.
        viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(isEditMode))
    }

    // Set initial page if provided
    LaunchedEffect(initialPageId) {
        // Maps the numeric id to the enum entry whose value matches it. A null id, or one that
        // matches no entry, sends nothing and leaves the page choice to the view model.
        initialPageId?.let { pageId ->
            WorkoutPlannerSetupQuesPages.values().find { it.value == pageId }?.let { page ->
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetInitialPage(page))
            }
        }
    }

    // Load onboarding data when screen is created (but skip if we have initialPageId or pages are already loaded)
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition and reads the
        // state only at that moment. If the view model already holds a non-empty page list, a
        // second load is skipped.
        if (initialPageId == null && state.value.pages.isEmpty()) {
            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadOnboardingData)
        } else {
            Log.d("WorkoutPlannerSetup", "Skipping onboarding data load - initialPageId: ${initialPageId}, pages.size: ${state.value.pages.size}")
        }
    }

    // Set initial page based on available data
    LaunchedEffect(state.value.isBirthdayAvailable, state.value.isGenderAvailable, state.value.pages.size) {
        // Only auto-set initial page if we don't have a specific initialPageId and pages are loaded
        if (initialPageId == null && state.value.pages.isNotEmpty()) {
            // Keyed on both profile flags and the page count, so it runs again whenever any of
            // them changes and sends a start page each time. The guard means nothing is sent while
            // an explicit initialPageId is in use or before pages have loaded.
            val birthdayAvailable = state.value.isBirthdayAvailable
            val genderAvailable = state.value.isGenderAvailable

            // Birthday is checked first. A missing birthday gives BIRTHDAY_PAGE whatever the
            // gender flag says. Birthday present with gender missing gives GENDER_PAGE, and both
            // present gives GOAL_PAGE.
            val initialPage = when {
                birthdayAvailable && genderAvailable -> {
                    // Both available - start from goal page
                    WorkoutPlannerSetupQuesPages.GOAL_PAGE
                }
                !birthdayAvailable -> {
                    // Birthday not available - start from birthday page
                    WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE
                }
                !genderAvailable -> {
                    // Gender not available - start from gender page
                    WorkoutPlannerSetupQuesPages.GENDER_PAGE
                }
                else -> null
            }
            initialPage?.let { page ->
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetInitialPage(page))
            }
        }
    }

    // Track page visits and send current page view event when page changes
    val lastVisitedPage = remember { mutableStateOf<WorkoutPlannerSetupQuesPages?>(null) }
    // Keyed on the current page and the page count, so a page change cancels a pending run and
    // starts a new one. The 50 ms delay therefore works as a debounce: only a page that stays
    // shown that long is reported. lastVisitedPage is remembered across recompositions and blocks
    // a repeat event when only the page count changes or the same page is set again. With an
    // initialPageId, events start at once instead of waiting for pages to load.
    LaunchedEffect(state.value.currentPage, state.value.pages.size) {
        // Only send event after pages are loaded (for non-initialPageId cases) or right away (for initialPageId cases)
        if ((initialPageId != null || state.value.pages.isNotEmpty()) && state.value.currentPage != lastVisitedPage.value) {
            // Short delay before re-checking the page
            kotlinx.coroutines.delay(50)

            // Double-check the page hasn't changed during the delay
            if (state.value.currentPage != lastVisitedPage.value) {
                // Uses the same labels as shortPageName. A page outside the eleven listed gets an
                // empty label.
                val shortFromPage = when (state.value.currentPage) {
                    WorkoutPlannerSetupQuesPages.GOAL_PAGE -> "Goal Selection"
                    WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> "Height Selection"
                    WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> "Weight Selection"
                    WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> "Activity Level"
                    WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> "Target Weight"
                    WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> "Goal Time"
                    WorkoutPlannerSetupQuesPages.DAYS_PAGE -> "Days Selection"
                    WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> "Cuisine Selection"
                    WorkoutPlannerSetupQuesPages.DIET_PAGE -> "Diet Type Selection"
                    WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> "Birthday Selection"
                    WorkoutPlannerSetupQuesPages.GENDER_PAGE -> "Gender Selection"
                    else -> {""}
                }

                // An empty label sends nothing and leaves lastVisitedPage unchanged, so that page
                // is checked again on the next key change.
                if (shortFromPage.isNotEmpty()) {
                    // The screen name comes from the page before this one, not the current page.
                    // For example, on HEIGHT_PAGE after GOAL_PAGE, outside edit and onboarding
                    // mode, it is "Goal Selection". In either of those modes it is "Workout
                    // Profile".
                    val screenName = currentScreenName(
                        page = state.value.previousPage,
                        isEditMode, imFrom, isOnboarding,
                    )

                    // Send current page view event for analytics
                    eventHelper.pageVisitEvent(shortFromPage, screenName)
                    // Recorded only after the event is sent, so each page is reported once until a
                    // different page is shown.
                    lastVisitedPage.value = state.value.currentPage
                }
            }
        }
    }

    // Back (system and header arrow): edit mode leaves at once; otherwise the view model steps back
    // while there is a previous page, and the screen is left from the first one.
    // collectAsState's State is the MutableState produceState holds, which the handler reads.
    @Suppress("UNCHECKED_CAST")
    val backAction = WorkoutPlannerBackHandler(isEditMode, onBack, viewModel, state as MutableState<WorkoutPlannerState>, 0)
    // Catches the system back gesture while this screen is composed and runs the same action as
    // the header arrow, so both back paths behave alike. backAction is rebuilt on each
    // recomposition and always carries the current flags.
    BackHandler {
        backAction.invoke()
    }

    // The Box stacks its children in order: the column with header, content and button first, then
    // the loading overlay, which draws on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The progress bar beside the arrow shows state.progress and fills the rest of the
                // header width through weight(1f).
                BackIconButton(
                    onClick = { backAction.invoke() },
                    color = colors.accent
                )

                // Progress bar
                LinearProgressIndicator(
                    progress = state.value.progress,
                    modifier = Modifier.weight(1f),
                    progressColor = colors.accent,
                    trackColor = Color.White
                )
            }

            LargeSpacer()

            // Main content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Page content based on current page
                when (state.value.currentPage) {
                    // Each page gets the full state snapshot, the view model's onEvent for its
                    // input and a screen name built from the previous page. A page not matched in
                    // this when draws nothing but the spacer below.
                    WorkoutPlannerSetupQuesPages.GOAL_PAGE -> {
                        GoalSelectionPage(
                            state = state.value,
                            onEvent=viewModel::onEvent,
                            eventHelper=eventHelper,
                            imFrom = currentScreenName(state.value.previousPage,
                            isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> {
                        HeightSelectionPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(
                                state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> {
                        WeightSelectionPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(
                                state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> {
                        ActivityLevelPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(
                                state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> {
                        TargetWeightPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(
                                state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> {
                        GoalTimePage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(state.value.previousPage,
                            isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.DAYS_PAGE -> {
                        DaysSelectionPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(state.value.previousPage,
                            isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> {
                        // The cuisine and diet pages show a centred spinner in a 400 dp box while
                        // dietPages is empty. They switch to the selection page on their own once
                        // the state flow emits a non-empty list.
                        if (state.value.dietPages.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(400.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = colors.accent)
                            }
                        } else {
                            CuisineSelectionPage(
                                state = state.value,
                                eventHelper=eventHelper,
                                onEvent=viewModel::onEvent,
                                imFrom = currentScreenName(state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                                typography = typography
                            )
                        }
                    }
                    WorkoutPlannerSetupQuesPages.DIET_PAGE -> {
                        if (state.value.dietPages.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(400.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = colors.accent)
                            }
                        } else {
                            DietSelectionPage(
                                state = state.value,
                                eventHelper=eventHelper,
                                onEvent=viewModel::onEvent,
                                imFrom = currentScreenName(state.value
                                    .previousPage,
                                isEditMode, imFrom, isOnboarding),
                                typography = typography
                            )
                        }
                    }
                    WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> {
                        BirthdaySelectionPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(
                                state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    WorkoutPlannerSetupQuesPages.GENDER_PAGE -> {
                        GenderSelectionPage(
                            state = state.value,
                            eventHelper=eventHelper,
                            onEvent=viewModel::onEvent,
                            imFrom = currentScreenName(
                                state.value.previousPage,
                                isEditMode, imFrom, isOnboarding),
                            typography = typography
                        )
                    }
                    else -> {}
                }
                TallSpacer()
            }

            // Continue button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp)
            ) {
                // The labels repeat shortPageName's. On a page without a label, the lambda returns
                // early, so no click event is sent and the continue action does not run. The click
                // event uses the page label as its source, and as its origin too outside edit and
                // onboarding mode; in those modes the origin is "Workout Profile". The button is
                // enabled only when continueBtnEnabled is exactly true, so null keeps it disabled.
                ContinueButton(
                    onClick = {
                        val shortFromPage = when (state.value.currentPage) {
                            WorkoutPlannerSetupQuesPages.GOAL_PAGE -> "Goal Selection"
                            WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> "Height Selection"
                            WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> "Weight Selection"
                            WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> "Activity Level"
                            WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> "Target Weight"
                            WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> "Goal Time"
                            WorkoutPlannerSetupQuesPages.DAYS_PAGE -> "Days Selection"
                            WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> "Cuisine Selection"
                            WorkoutPlannerSetupQuesPages.DIET_PAGE -> "Diet Type Selection"
                            WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> "Birthday Selection"
                            WorkoutPlannerSetupQuesPages.GENDER_PAGE -> "Gender Selection"
                            else -> {return@ContinueButton}
                        }
                        val userFrom = if (isEditMode || isOnboarding) "Workout Profile" else shortFromPage
                        eventHelper.buttonClickedEvent(shortFromPage, userFrom)
                        // Logs the page's answer and advances, saves or finishes as the mode asks.
                        @Suppress("UNCHECKED_CAST")
                        WorkoutPlannerContinueAction(
                            eventHelper, isEditMode, viewModel, onComplete, isOnboarding,
                            state as MutableState<WorkoutPlannerState>
                        ).invoke()
                    },
                    enabled = state.value.continueBtnEnabled == true
                )
                SmallSpacer2()
            }
        }

        // Loading overlay
        if (state.value.isLoading) {
            // A half-transparent black layer with a white spinner covers the whole screen while
            // isLoading is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}

/**
 * Gives "Workout Profile" in edit or onboarding mode, whatever the page. Otherwise a non-null page
 * gives its short name, and only a null page falls back to imFrom. A non-null page with no short
 * name gives an empty string, not imFrom. Example: outside both modes, with page null and imFrom
 * "Home", the result is "Home".
 */
fun currentScreenName(
    page: WorkoutPlannerSetupQuesPages?, isEditMode: Boolean,
    imFrom: String, isOnboarding: Boolean
): String = if (isEditMode || isOnboarding)
    "Workout Profile"
else if (page != null)
    shortPageName(page)
else
    imFrom

// Short analytics name of a setup page, empty for pages without one
fun shortPageName(page: WorkoutPlannerSetupQuesPages?): String = when (page) {
    // These labels are also hard-coded in the page-view effect and the continue button, so
    // changing them here alone does not change what those two report.
    WorkoutPlannerSetupQuesPages.GOAL_PAGE -> "Goal Selection"
    WorkoutPlannerSetupQuesPages.HEIGHT_PAGE -> "Height Selection"
    WorkoutPlannerSetupQuesPages.WEIGHT_PAGE -> "Weight Selection"
    WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE -> "Activity Level"
    WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE -> "Target Weight"
    WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE -> "Goal Time"
    WorkoutPlannerSetupQuesPages.DAYS_PAGE -> "Days Selection"
    WorkoutPlannerSetupQuesPages.CUISINE_PAGE -> "Cuisine Selection"
    WorkoutPlannerSetupQuesPages.DIET_PAGE -> "Diet Type Selection"
    WorkoutPlannerSetupQuesPages.BIRTHDAY_PAGE -> "Birthday Selection"
    WorkoutPlannerSetupQuesPages.GENDER_PAGE -> "Gender Selection"
    else -> ""
}
