/*
 * Builds the support graph's screens: each entry composable gets the shared view model, collects
 * its state flow, reads typed route arguments and passes values and callbacks into the
 * presentational UI composables. User actions go back to the view model as SupportEvents or become
 * navigation calls on the controller. The main screen requests reported issues and may forward
 * once to the issue form through supportNavigationEffect. The reported-issues screen fetches the
 * list on entry and filters it with category chips, and the detail screen keeps its own status,
 * icon, reminder and attachment state, seeded from the route.
 */
package level.game.feature_support.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_support.R
import level.game.feature_support.data.IssueData
import level.game.feature_support.events.SupportEvents
import level.game.level_core.components.LevelLazyScaffold
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import unnamed.IntStateAction

// The destinations of the support graph (Screens.SupportNavigation), registered by
// SupportNavigationHandler. They share one SupportViewModel, kept by the graph's entry.

@Composable
private fun supportViewModel(navController: NavHostController): SupportViewModel {
    // Keyed on the controller, so the back-stack lookup runs once per controller rather than on
    // every recomposition.
    val graphEntry = remember(navController) {
        try {
            // getBackStackEntry throws when the graph route is not on the back stack; the catch
            // turns that into null.
            navController.getBackStackEntry<Screens.SupportNavigation>()
        } catch (e: Exception) {
            null
        }
    }
    // Without the graph entry the view model is scoped to the current destination, so that screen
    // gets its own instance and none of the other screens' state.
    return if (graphEntry != null) hiltViewModel(graphEntry) else hiltViewModel()
}

/** The current destination's route arguments, read once. */
@Composable
private inline fun <reified T : Any> routeArgs(navController: NavHostController, default: T): T =
    remember(navController) {
        try {
            // A missing current entry and a failed conversion both yield the caller's default,
            // such as Screens.PostSupportIssueScreen() with its default fields.
            navController.currentBackStackEntry?.toRoute<T>() ?: default
        } catch (e: Exception) {
            default
        }
    }

@Composable
fun SupportMainScreenTestTag(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = supportViewModel(navController)
    val state = viewModel.state.collectAsState()
    // Arguments of the graph route itself, whose ticketType decides whether the effect forwards to
    // the form; null when the graph entry is absent.
    val navigation = remember(navController) {
        try {
            navController.getBackStackEntry<Screens.SupportNavigation>().toRoute<Screens.SupportNavigation>()
        } catch (e: Exception) {
            null
        }
    }
    // rememberSaveable keeps the flag across activity recreation, so the one-time forward to the
    // issue form is not repeated.
    val navigated = rememberSaveable { mutableStateOf(false) }
    // The Unit key starts the effect on this destination's first composition, and state changes
    // never restart it.
    LaunchedEffect(Unit) {
        supportNavigationEffect(viewModel, navigation, navigated, state, navController)
    }
    SupportMainUI(
        eventHelper = eventHelper,
        navigateToIssueReport = { navController.safeNavigate(Screens.YourReportedIssuesScreen) },
        onBack = { navController.safePopBackStack() },
        supportItem = state.value.supportItems,
        issues = state.value.userReportedIssues.flatMap { it.data },
        onIssueClicked = { SupportNavigationHandler(eventHelper, navController, 2).invoke(it) },
        navigateTo = { navController.safeNavigate(it) }
    )
}

@Composable
fun PostSupportIssueScreenTestTag(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = supportViewModel(navController)
    val state by viewModel.state.collectAsState()
    val route = routeArgs(navController, Screens.PostSupportIssueScreen())
    PostSupportIssueScreen(
        eventHelper = eventHelper,
        navHostController = navController,
        title = route.title,
        description = route.description,
        textFieldHint = route.textFieldHint,
        textFieldTitle = route.textFieldTitle,
        onSubmitClicked = {
            if (state.currentReportDescription.isNotBlank() && !state.isLoading) {
                // Reached only with a non-blank description and no request in progress, so taps
                // while loading or with whitespace-only text send nothing.
                eventHelper.buttonClickedEvent("Help Section Submit Issue", "Help Section Create Issue", issueTypeLabel(route.ticketType))
                // The analytics event goes out before the create event, so it is recorded whether
                // or not creation later succeeds.
                viewModel.onEvent(
                    SupportEvents.CreateIssue(
                        description = state.currentReportDescription,
                        type = route.ticketType,
                        imageUrl = state.imageUrl,
                        onSuccess = SupportNavigationAction(navController, 0)
                    )
                )
            }
        },
        onDescriptionChange = { SupportActionHandler(viewModel, 1).invoke(it) },
        state = state,
        onEvent = viewModel::onEvent,
        onBack = SupportResetAction(viewModel, navController)::invoke
    )
}

/**
 * Continue uses the same SupportResetAction on the shared view model that PostSupportIssueScreen
 * uses for back.
 */
@Composable
fun IssueSubmittedScreenTestTag(eventHelper: EventHelper, navController: NavHostController) {
    val viewModel = supportViewModel(navController)
    IssueSubmittedScreen(
        eventHelper = eventHelper,
        navHostController = navController,
        onContinueClicked = SupportResetAction(viewModel, navController)::invoke
    )
}

@Composable
fun YourReportedIssuesScreenTestTag(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = supportViewModel(navController)
    val state by viewModel.state.collectAsState()
    val colors = LevelTheme.colors
    LaunchedEffect(Unit) {
        // Runs each time this destination enters composition, so coming back to it requests the
        // list again.
        viewModel.onEvent(SupportEvents.GetUserReportedIssues)
    }
    LevelLazyScaffold(
        headerTitle = { Text("Your reported issues") },
        onBack = { navController.safePopBackStack() },
        content = { _ ->
            // One chip per category; tapping the chosen one again shows every issue.
            item {
                // One chip per entry in sortCategories, highlighted with the brand colour when it
                // equals selectedCategory.
                Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                    state.sortCategories.forEach { category ->
                        val selected = category == state.selectedCategory
                        Text(
                            text = category,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .background(if (selected) LevelBrand.primary else colors.surface, RoundedCornerShape(16.dp))
                                .clickable {
                                    // Any other chip's text goes to SupportActionHandler with 0.
                                    if (selected) viewModel.onEvent(SupportEvents.OnDeselectCategory)
                                    else SupportActionHandler(viewModel, 0).invoke(category)
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            color = colors.textPrimary,
                            style = bodyMedium
                        )
                    }
                }
            }
            items(state.currentSortedIssueList.flatMap { it.data }) { issue ->
                IssueItem(issue, MaterialTheme.typography) {
                    // The tapped issue goes to a SupportNavigationHandler built with 1 for this
                    // click.
                    SupportNavigationHandler(eventHelper, navController, 1).invoke(it)
                }
            }
        }
    )
}

@Composable
fun IssueDetailScreenTestTag(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = supportViewModel(navController)
    val state by viewModel.state.collectAsState()
    val route = routeArgs(navController, Screens.IssueDetailScreen())
    // A non-numeric type falls back to 0: "3" gives 3, "abc" gives 0.
    val type = route.type.toIntOrNull() ?: 0
    // The status handed to the resolved handler: "In Progress" when the route says the issue is
    // resolved, otherwise the route's currentStatus.
    val unresolvedStatus = if (route.isResolved) "In Progress" else route.currentStatus
    // These holders start from the route values and use plain remember, so they go back to the
    // route values whenever this composition is recreated.
    val statusState = remember { mutableStateOf(route.currentStatus) }
    val resolvedState = remember { mutableStateOf(route.isResolved) }
    // resolved_icon when the route says resolved, unresolved_icon otherwise.
    val iconState = remember {
        mutableIntStateOf(if (route.isResolved) R.drawable.resolved_icon else R.drawable.unresolved_icon)
    }
    val reminderCount = remember { mutableIntStateOf(route.reminderCount) }
    val showAttachments = remember { mutableStateOf(false) }
    // Built once, and given the same status, resolved and icon holders that this screen reads.
    val onResolved = remember {
        IssueResolvedHandler(
            statusState, unresolvedStatus, route.description, type, route.id, eventHelper, viewModel,
            resolvedState, iconState
        )
    }
    IssueDetailContent(
        eventHelper = eventHelper,
        state = state.copy(showAttachments = showAttachments.value),
        onBack = { navController.safePopBackStack() },
        issueId = "${issueTypeLabel(type)} ${route.id}",
        description = route.description,
        status = statusState.value,
        issueIcon = iconState.intValue,
        imageUrl = route.imageUrls,
        createdAt = route.createdAt,
        reminderCount = reminderCount.intValue,
        currentStatusVisible = true,
        onMarkAsResolved = { onResolved.invoke(it) },
        onSendReminder = {
            viewModel.onEvent(SupportEvents.SetReminderEmail(route.ticketId, IntStateAction(reminderCount, 4)))
        },
        showImage = { showAttachments.value = !showAttachments.value },
        resetState = { viewModel.onEvent(SupportEvents.ResetState) },
        mutableCurrentStatus = statusState.value,
        // The mark's image when the issue is not resolved (a drawable id), and the value a tap asks for.
        resolvedThisMonth = iconState.intValue,
        markAsResolved = !resolvedState.value,
        submitDesignRating = { rating, feedback -> viewModel.onEvent(SupportEvents.SubmitRating(rating, feedback)) }
    )
}
