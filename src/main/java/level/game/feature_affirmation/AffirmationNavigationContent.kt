package level.game.feature_affirmation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_affirmation.presentation.AffirmationCategorySelection
import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationMainScreen
import level.game.feature_affirmation.presentation.AffirmationViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Returns the composable body for the affirmation main destination. It reads the parent graph's
 * route arguments and picks a view model. It then hands navigation to affirmationNavigationEffect,
 * and shows AffirmationMainScreen only while no quote is shown and no category was passed in.
 */
fun affirmationMainContent(
    navController: NavHostController,
    eventHelper: EventHelper
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    // Arguments of the enclosing AffirmationParent graph, when it is on the back stack
    val parentEntry = remember(backStackEntry) {
        // getBackStackEntry throws when no matching entry is on the stack; catching that leaves
        // params null, so every argument below falls back to an empty string, 0 or false.
        try {
            navController.getBackStackEntry<Screens.AffirmationParent>()
        } catch (e: Exception) {
            null
        }
    }
    val params = parentEntry?.toRoute<Screens.AffirmationParent>()
    val imFrom = params?.imFrom ?: ""
    val subSection = params?.subSection ?: ""
    val journeyId = params?.journeyId ?: ""
    val journeyName = params?.journeyName ?: ""
    val stageId = params?.stageId ?: ""
    val activityId = params?.activityId ?: ""
    val categoryId = params?.categoryId ?: ""
    val affirmationId = params?.affirmationId ?: 0
    val isNewJourney = params?.isNewJourney ?: false
    val isLastJourney = params?.isLastJourney ?: false
    val subGoal = params?.subGoal ?: ""
    val subGoalName = params?.subGoalName ?: ""
    val isJourneyCompletedCall = params?.isJourneyCompletedCall ?: false
    val context = LocalContext.current

    // Shares the view model of the back stack entry for this route when there is one
    val route = backStackEntry.destination.route
    val viewModel: AffirmationViewModel = if (route == null) {
        // With no route string there is nothing to look up, so the view model is scoped to the
        // current entry.
        hiltViewModel()
    } else {
        val routeEntry = remember(backStackEntry) {
            navController.getSafeBackStackEntry(route)
        }
        // If getSafeBackStackEntry finds no entry, hiltViewModel() on the next line scopes the
        // view model to the current entry instead.
        val sharedViewModel: AffirmationViewModel? =
            if (routeEntry == null) null else hiltViewModel<AffirmationViewModel>(routeEntry)
        sharedViewModel ?: hiltViewModel()
    }
    val state = viewModel.state.collectAsState()
    val showQuote = rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(categoryId) {
        // Keyed on categoryId, so a changed category selects again; an empty id, including the
        // fallback when the parent entry is missing, sends no event.
        if (categoryId.isNotEmpty()) {
            viewModel.onEvent(AffirmationEvents.OnCategorySelected(context, categoryId))
        }
    }

    LaunchedEffect(Unit) {
        // Runs once on first composition: a preset category skips the start page by setting
        // showQuote, which relaunches the navigation effect below.
        if (!showQuote.value && categoryId.isNotEmpty()) {
            showQuote.value = true
        }
    }

    // Until Start is tapped this logs the info page; then (or at once for a given affirmation) the feed opens.
    LaunchedEffect(showQuote.value) {
        // An affirmationId of 0 means none and is passed as an empty string, while 42 becomes
        // "42"; the flag after isLastJourney is true only when imFrom is exactly "Today". The
        // effect restarts each time showQuote changes.
        affirmationNavigationEffect(
            if (affirmationId == 0) "" else affirmationId.toString(), eventHelper, imFrom, subSection, navController,
            journeyName, stageId, activityId, categoryId, 0, isLastJourney, imFrom == "Today", journeyId, subGoal, subGoalName,
            isJourneyCompletedCall, state, showQuote
        )
    }

    if (!showQuote.value && categoryId.isEmpty()) {
        // Tapping Start sets showQuote, which hides this screen on the next composition and
        // relaunches the effect above.
        AffirmationMainScreen {
            showQuote.value = true
        }
    }
}

/**
 * Returns the composable body for the category picker. It loads categories into the shared view
 * model and splits them by isPreferred. It then wires the toggle, favorites, start and back
 * actions to that view model and navController.
 */
fun affirmationCategorySelectionContent(
    navController: NavHostController,
    eventHelper: EventHelper
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val context = LocalContext.current

    // Shares the view model of the back stack entry for this route when there is one
    val route = backStackEntry.destination.route
    val viewModel: AffirmationViewModel = if (route == null) {
        hiltViewModel()
    } else {
        val routeEntry = remember(backStackEntry) {
            navController.getSafeBackStackEntry(route)
        }
        val sharedViewModel: AffirmationViewModel? =
            if (routeEntry == null) null else hiltViewModel<AffirmationViewModel>(routeEntry)
        sharedViewModel ?: hiltViewModel()
    }
    val state = viewModel.state.collectAsState()

    LaunchedEffect(Unit) {
        // Loads categories once per entry into composition and passes an empty callback;
        // categories whose isPreferred is neither 0 nor 1 land in neither list below.
        viewModel.onEvent(AffirmationEvents.LoadAffirmationCategories(context, {}))
    }

    val otherCategories = state.value.affirmationCategories.filter { it.isPreferred == 0 }
    val preferredCategories = state.value.affirmationCategories.filter { it.isPreferred == 1 }
    val selectedCategories = state.value.selectedCategories

    AffirmationCategorySelection(
        eventHelper,
        selectedCategories,
        ArrayList(otherCategories),
        ArrayList(preferredCategories),
        { categoryId ->
            viewModel.onEvent(AffirmationEvents.ToggleCategorySelection(categoryId))
        },
        AffirmationFavoritesAction(eventHelper, navController),
        {
            // Start: the picks are saved, then the feed opens in place of this screen
            val picks = selectedCategories.joinToString(",")
            // picks joins the selected ids with commas, so ids a and b give "a,b", and that string
            // goes to both analytics events.
            eventHelper.buttonClickedEvent("Continue", "Affirmation Category", picks)
            eventHelper.pageVisitEvent("Affirmation", "Affirmation Category", picks)
            // Marks affirmations as visited in preferences before the selected categories are
            // saved.
            viewModel.dataPreferencesManager.affirmationVisited = true
            viewModel.onEvent(AffirmationEvents.SaveCategoryPreferences)
            // Popping first and then navigating with launchSingleTop replaces the picker, so Back
            // from the feed does not return here.
            navController.safePopBackStack()
            navController.safeNavigate(Screens.AffirmationScratchScreen(imFrom = "Affirmation")) { launchSingleTop = true }
        },
        {
            navController.popBackStack()
        },
    )
}
