/*
 * Connects the search route to SearchViewModel. The route's arguments are read from the back-stack
 * entry, and each view-model flow is collected as Compose state. Each user action on SearchScreen
 * becomes a view-model call or a navigation. One effect runs on first composition. It sets the
 * activity type and loads recent searches and categories, and when the route carries a query it
 * searches that query as a tag. A tapped result is matched back to its activity by id within the
 * current results before its details open.
 */
package level.game.feature_search.presentaion

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateToActivityDetails
import unnamed.LocalLevelContext

/**
 * Body of the search destination (Screens.SearchScreen): SearchViewModel's query, results by
 * category, suggestions and categories, rendered by SearchScreen. The route's categoryId is the
 * activity type searched; a route query is searched at once.
 */
@Composable
fun SearchDestination(
    eventHelper: EventHelper,
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    // toRoute decodes the entry's arguments into Screens.SearchScreen; its categoryId, query and
    // imFrom are captured by the effect and the callbacks below.
    val screen = entry.toRoute<Screens.SearchScreen>()
    val levelContext = LocalLevelContext.current
    val viewModel = hiltViewModel<SearchViewModel>()
    // Each collectAsState turns a view-model flow into state, so this body recomposes when the
    // query, results, ui state, selected category, suggestions or loading flag change.
    val query by viewModel.search.collectAsState()
    val results by viewModel.categoryMapState.collectAsState()
    val searchState by viewModel.searchUiState.collectAsState()
    // _selectedCategory is the view model's mutable flow itself: it is read here and written
    // directly by deselectCategory below.
    val selectedCategory by viewModel._selectedCategory.collectAsState()
    val suggestions by viewModel.searchSuggestions.collectAsState()
    val isSearching by viewModel.isSearching.collectAsState()
    // The scope is bound to this composition, so aiSearch calls launched from the click handlers
    // are cancelled when the destination leaves composition.
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the effect runs once when the destination enters composition and not on
    // recomposition. Example: with route query "sleep" and categoryId 3, it sets the activity type
    // to 3, loads categories for 3 with an empty filter, then selects "sleep" as a tag search.
    LaunchedEffect(Unit) {
        viewModel._activityType.value = screen.categoryId
        viewModel.loadRecentSearches()
        viewModel.loadCategories(screen.categoryId, "")
        // An empty route query skips the automatic search, and autoAction below is false in the
        // same case.
        if (screen.query.isNotEmpty()) {
            viewModel.onCategorySelected(screen.query, screen.categoryId, isTagSearched = true)
        }
    }
    // Each category maps to a list that may be null; mapValues with orEmpty gives the screen an
    // empty list instead.
    SearchScreen(
        product = searchState.superSoulProduct,
        eventHelper = eventHelper,
        onSearchClicked = { text ->
            eventHelper.buttonClickedEvent("Search", screen.imFrom.ifEmpty { "Search" }, text)
            scope.launch { viewModel.aiSearch(text, screen.categoryId, true) }
        },
        isSearchLoading = isSearching,
        categories = searchState.categories,
        searchQuery = query,
        searchResults = results.mapValues { it.value.orEmpty() },
        onSearch = viewModel::onSearchQueryChanged,
        saveSearchQueryLocally = viewModel::saveSearchQueryLocally,
        searchSuggestions = suggestions,
        onCategorySelected = { name -> viewModel.onCategorySelected(name, screen.categoryId) },
        // Deselecting searches the typed text again without the category.
        deselectCategory = { _ ->
            viewModel._selectedCategory.value = ""
            if (query.isNotEmpty()) scope.launch { viewModel.aiSearch(query, screen.categoryId, true) }
        },
        selectedCategory = selectedCategory,
        isVoiceSearchEnable = false,
        onBack = { navController.popBackStack() },
        // The screen hands over the activity's id: the activity is looked up in the results.
        onActivityClicked = { id ->
            val hit = results.entries.firstNotNullOfOrNull { (category, list) ->
                list?.firstOrNull { it.id.toString() == id }?.let { category to it }
            }
            if (hit != null) {
                // Reached only when some category's list holds an activity whose id, as text,
                // equals the tapped id. The first matching category in map order wins and is
                // passed as subSection. An id that matches nothing does nothing.
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "Search",
                    subSection = hit.first,
                    navController = navController,
                    activityResponse = hit.second,
                    levelContext = levelContext
                )
            }
        },
        searchState = searchState,
        onClearSearchItem = { item -> viewModel.clearRecentSearch(item.searchId) },
        onClearSearchQuery = {
            viewModel.onSearchQueryChanged("")
            viewModel.categoryMap.value = emptyMap()
        },
        isSystemInDarkTheme = isSystemInDarkTheme(),
        autoAction = screen.query.isNotEmpty(),
        showVoiceSearch = { },
        isComingFromNotificationCenter = false,
        navigateToLSM = { }
    )
}
