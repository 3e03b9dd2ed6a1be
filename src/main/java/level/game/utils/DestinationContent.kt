package level.game.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.feature_search.presentaion.SearchScreen
import level.game.feature_search.presentaion.SearchViewModel
import level.game.feature_streak_recovery.presentation.RecoveryAutoPlayScreen
import level.game.feature_streak_recovery.presentation.RecoveryViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Callers pick the destination by constructor overload. The two public constructors differ only in
 * the order of navController and eventHelper, so swapping those arguments switches between search
 * and recovery.
 */
internal class DestinationContent private constructor(
    private val isSearch: Boolean,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val onBack: () -> Unit
) {

    // Streak recovery destination.
    constructor(
        navController: NavHostController,
        eventHelper: EventHelper,
        onBack: () -> Unit
    ) : this(false, navController, eventHelper, onBack)

    // Search destination.
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        onBack: () -> Unit
    ) : this(true, navController, eventHelper, onBack)

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // isSearch is fixed at construction, so an instance only ever composes one of the two
        // branches.
        if (isSearch) {
            SearchContent(entry)
        } else {
            RecoveryContent(entry)
        }
    }

    @Composable
    private fun SearchContent(entry: NavBackStackEntry) {
        val screen = entry.toRoute<Screens.SearchScreen>()
        val levelContext = currentLevelContext()
        val query = screen.query
        val categoryId = screen.categoryId
        val source = screen.source
        val isSleepSearch = screen.isSleepSearch
        val viewModel = hiltViewModel<SearchViewModel>()
        val searchQuery = viewModel.searchQuery.collectAsState()
        val searchResults = viewModel.searchResults.collectAsState()
        val searchState = viewModel.searchState.collectAsState()
        val selectedCategory = viewModel.selectedCategory.collectAsState()
        val suggestions = viewModel.suggestions.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val isSearchFocused = viewModel.isSearchFocused.value

        // Keyed on Unit, init runs once when this content enters composition, so later
        // recompositions do not re-initialise with the route arguments.
        LaunchedEffect(Unit) {
            viewModel.init(query, categoryId, levelContext, isSleepSearch)
        }

        SearchScreen(
            searchState.value.superSoulProduct,
            eventHelper,
            { activity ->
                coroutineScope.launch {
                    viewModel.onActivityClick(activity, eventHelper)
                }
            },
            isSearchFocused,
            viewModel.recentSearches.toList(),
            searchQuery.value,
            searchResults.value,
            { viewModel.onQueryChange(it) },
            { viewModel.clearQuery() },
            suggestions.value,
            { viewModel.onSuggestionClick(it, eventHelper) },
            { viewModel.onCategorySelect(it) },
            selectedCategory.value,
            isLoading.value,
            { navController.navigateUp() },
            { activity ->
                levelContext.openSearchResult(activity, searchQuery.value, source, navController, eventHelper)
            },
            searchState.value,
            { viewModel.removeRecentSearch(it) },
            { viewModel.clearRecentSearches() },
            viewModel.isSubscribed.value,
            isSleepSearch,
            {
                // The back event is logged before onBack hands control away.
                eventHelper.onBackPressed()
                onBack()
            },
            query.isNotEmpty(),
            { item ->
                eventHelper.onSearchItemClick(item, searchQuery.value)
                // The click is logged with the query current at click time, before navigating
                // away.
                navController.navigateToSearchItem(item)
            }
        )
    }

    @Composable
    private fun RecoveryContent(entry: NavBackStackEntry) {
        // Shares the view model of the parent graph when its entry is on the back stack.
        val parentRoute = entry.destination.parent?.route
        val viewModel: RecoveryViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // Keyed on entry, the parent lookup happens once per back stack entry rather than on
            // every recomposition.
            val backStackEntry = remember(entry) {
                navController.getSafeBackStackEntry(parentRoute)
            }
            // If the parent entry is not on the back stack, the view model falls back to this
            // entry's own scope and state is not shared.
            backStackEntry?.let {
                hiltViewModel<RecoveryViewModel>(it)
            } ?: hiltViewModel()
        }
        val recoveryState = viewModel.state.collectAsState()
        val screen = entry.toRoute<Screens.StreakRecoveryScreen>()

        // Loads once per entry into composition; recompositions driven by state changes do not
        // reload.
        LaunchedEffect(Unit) {
            viewModel.getAllData()
        }

        val levelContext = LocalLevelContext.current

        RecoveryAutoPlayScreen(
            eventHelper = eventHelper,
            totalActivities = recoveryState.value.totalActivities,
            completedActivities = recoveryState.value.completedActivities,
            todayActivity = recoveryState.value.recoveryActivity,
            isLoading = recoveryState.value.isLoading,
            imf = screen.imFrom ?: "",
            onEvent = { activity ->
                levelContext.playRecoveryActivity(activity, recoveryState.value, navController, eventHelper)
            },
            onBackClick = {
                viewModel.onBackClick()
                navController.navigateUp()
            },
            onCrossClick = {
                if (!navController.navigateUp()) {
                    // navigateUp returns false when there is nothing to pop; only then is onBack
                    // called to leave.
                    onBack()
                }
            }
        )
    }
}
