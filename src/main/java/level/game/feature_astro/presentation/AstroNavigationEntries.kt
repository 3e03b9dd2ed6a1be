/*
 * Registers the Astro feature's type-safe Compose destinations on a navigation graph: onboarding,
 * birthday entry, the main page, stories, profiles, report info and detail, profile editing and
 * the full report list. Each destination gets its AstroViewModel through sharedViewModel, so
 * screens under the same parent graph share one instance and one state flow. Each one collects
 * that state and starts its loads in LaunchedEffect blocks keyed on route arguments or state
 * fields. Navigation is passed down to the screens as navController lambdas. Onboarding either
 * skips to the main page once the state says onboarding is done, or leads to the birthday screen.
 * The main page loads the profile, then the reports, then any pending report id.
 */
package level.game.feature_astro.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.feature_astro.domain.Bubble
import level.game.feature_astro.events.AstroEvents
import unnamed.LocalLevelContext

/**
 * The same eventHelper is handed unchanged to every screen and to the activity-detail navigation
 * helper.
 */
fun NavGraphBuilder.astroNavigation(navController: NavHostController, eventHelper: EventHelper) {
    // Onboarding takes its source from its own route. It takes action and birthDate from an Astro
    // entry further down the back stack, if one exists.
    composable<Screens.AstroOnboarding> { navEntry ->
        val astroEntry = remember(navEntry) {
            // getBackStackEntry throws when no matching entry is on the stack, so the catch turns
            // a missing Astro entry into null. The remember keyed on navEntry runs this lookup
            // once per entry.
            try {
                navController.getBackStackEntry<Screens.Astro>()
            } catch (e: Exception) {
                null
            }
        }
        // Each toRoute call decodes the entry's arguments again. With no Astro entry, source is
        // null, and action and birthDate become empty strings.
        val astroSource = astroEntry?.toRoute<Screens.Astro>()?.source
        val action = astroEntry?.toRoute<Screens.Astro>()?.action ?: ""
        val birthDate = astroEntry?.toRoute<Screens.Astro>()?.birthDate ?: ""
        // This lookup has no remember, so it repeats on every recomposition. It falls back to an
        // empty source when it fails.
        val onboardingEntry = try {
            navController.getBackStackEntry<Screens.AstroOnboarding>()
        } catch (e: Exception) {
            null
        }
        val onboardingSource = onboardingEntry?.toRoute<Screens.AstroOnboarding>()?.source ?: ""
        if (birthDate.isNotEmpty()) {
            birthDate.split("-").reversed().joinToString("-")
        }
        // This is the shared instance, so a profile loaded here is already present on the main
        // page.
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        // On the first run with the flag false, the profile is requested. If the state later
        // reports onboarding as done, this effect relaunches and moves to the main page. Popping
        // AstroOnboarding inclusively means back does not return to it.
        LaunchedEffect(astroState.value.astroOnboardingDone) {
            if (astroState.value.astroOnboardingDone) {
                // The main route is built from the onboarding source, an empty string, 0 and the
                // action taken from the Astro route.
                navController.navigate(Screens.AstroMainScreen(onboardingSource, "", 0, action)) {
                    popUpTo<Screens.AstroOnboarding> { inclusive = true }
                }
            } else {
                astroViewModel.getAstroProfile()
            }
        }
        // Once the flag is true, nothing is drawn here while the effect above navigates away.
        if (!astroState.value.astroOnboardingDone) {
            // The birthday button first switches the shared state to customise step 1, then pushes
            // the birthday route with the Astro route's birthDate. That value is empty when there
            // was no Astro entry.
            AstroOnboarding(
                eventHelper = eventHelper,
                state = astroState.value,
                navigateToBirthdayScreen = {
                    astroViewModel.onEvent(AstroEvents.OnCustomiseScreenChange(1))
                    navController.navigate(Screens.AstroBirthday(birthDate))
                },
            )
        }
    }

    // The birthday screen edits the shared state, so its result is visible to onboarding after it
    // pops.
    composable<Screens.AstroBirthday> { navEntry ->
        val date = navEntry.toRoute<Screens.AstroBirthday>().date
        navEntry.toRoute<Screens.AstroBirthday>()
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        // System back pops one entry, the same as the screen's own back and save callbacks.
        BackHandler {
            navController.popBackStack()
        }
        // A birth date handed in by the route fills the first step.
        LaunchedEffect(date) {
            if (date.isNotEmpty()) astroViewModel.onEvent(AstroEvents.OnBirthdayChange(date))
        }
        // Screen events go to onBirthdayEvent rather than onEvent.
        AstroBirthdayScreen(
            eventHelper = eventHelper,
            onEvent = astroViewModel::onBirthdayEvent,
            state = astroState.value,
            onBack = { navController.popBackStack() },
            imFrom = "Astro Onboarding",
            onSave = { navController.popBackStack() },
        )
    }

    // The main page reads its title source, a report id, a starting tab and an action from its
    // route.
    composable<Screens.AstroMainScreen> { navEntry ->
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val levelContext = LocalLevelContext.current
        val source = navEntry.toRoute<Screens.AstroMainScreen>().source
        val routeReportId = navEntry.toRoute<Screens.AstroMainScreen>().reportId
        val position = navEntry.toRoute<Screens.AstroMainScreen>().position
        val action = navEntry.toRoute<Screens.AstroMainScreen>().action
        // The report id from the route wins over the one stored from a deeplink
        val reportId = remember {
            val deeplinkReportId = astroViewModel.dataPreferencesManager.astroDeeplinkReportId
            if (routeReportId.isNotEmpty()) routeReportId else deeplinkReportId
        }
        val astroState = astroViewModel.state.collectAsState()
        // The profile is loaded once when this entry first composes.
        LaunchedEffect(Unit) {
            astroViewModel.getAstroProfile()
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // An observer added while the owner is already resumed receives ON_RESUME at once. Data
        // therefore refreshes on first display and again on every later resume. Removing the
        // observer in onDispose stops refreshes after the entry leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    astroViewModel.refreshAstroData()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        val astrologicalData = astroState.value.astroReportData
        // Keyed on the report data, so all reports are fetched each time that value changes to
        // something non-null.
        LaunchedEffect(astrologicalData) {
            if (astroState.value.astroReportData != null) {
                astroViewModel.getAllReports()
            }
        }
        // True when the personal coach screen is somewhere in the back stack
        val isFromPersonalCoach = remember {
            navController.currentBackStack.value.any {
                it.destination.route?.contains("PersonalCoachScreen") == true
            }
        }
        val allReports = astroState.value.reportList
        // The report list arriving is what opens a pending report. With an empty reportId, nothing
        // happens. Otherwise this runs again on each change to reportList.
        LaunchedEffect(allReports) {
            if (reportId.isNotEmpty() && astroState.value.reportList != null) {
                astroViewModel.openDeeplinkReport(reportId, action, isFromPersonalCoach, eventHelper, navController)
            }
        }
        // The route source is shown as the page title.
        showAstroMainPage(
            title = source,
            eventHelper = eventHelper,
            navigateBack = { navController.popBackStack() },
            state = astroState.value,
            onRetry = { astroViewModel.refreshAstroData() },
            onBack = { navController.popBackStack() },
            // The header sends false (own profile), true (the premium icon: the reports), a sign
            // row as Pair(sign index, edit) and a story bubble.
            navigateTo = { target ->
                when (target) {
                    is Screens -> navController.safeNavigate(target)
                    // The `is Screens` branch is checked first, so real routes navigate directly.
                    // For a Pair, a true second value opens the profile editor. Otherwise the
                    // first value becomes the profile tab: Pair(3, false) opens
                    // AstroUserProfile(true, 3), and a first value that is not an Int falls back
                    // to 0. Any other target type does nothing.
                    false -> navController.safeNavigate(Screens.AstroUserProfile(true, 0))
                    true -> navController.safeNavigate(Screens.AstroReportSeeAll())
                    is Pair<*, *> -> navController.safeNavigate(
                        if (target.second == true) Screens.AstroEditProfile
                        else Screens.AstroUserProfile(true, target.first as? Int ?: 0)
                    )
                    is Bubble -> navController.safeNavigate(Screens.AstroStories(target.title))
                }
            },
            onSelect = { _, activity, category ->
                navigateToActivityDetails(
                    eventHelper = eventHelper, imFrom = "Astro Homepage", subSection = category.title,
                    navController = navController, activityResponse = activity, levelContext = levelContext
                )
            },
            tabIndex = position,
        )
    }

    // The stories screen takes the bubble title passed from the main page as its story key.
    composable<Screens.AstroStories> { navEntry ->
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        val storyId = navEntry.toRoute<Screens.AstroStories>().storyId
        val levelContext = LocalLevelContext.current
        // Stories are fetched once per entry.
        LaunchedEffect(Unit) {
            astroViewModel.getStories()
        }
        val context = LocalContext.current
        // Download, favourite, delete and share actions go straight to the shared view model. The
        // first two startDownload arguments are ignored.
        AstroStoriesScreen(
            storyTitle = storyId,
            eventHelper = eventHelper,
            onEvent = astroViewModel::onStoriesEvent,
            state = astroState.value,
            navigateToPremium = { navController.safeNavigate(Screens.AstroReportSeeAll()) },
            onBack = { navController.popBackStack() },
            navigateToActivity = { category, screenName, activity ->
                navigateToActivityDetails(
                    eventHelper = eventHelper, imFrom = screenName, subSection = category,
                    navController = navController, activityResponse = activity, levelContext = levelContext
                )
            },
            startDownload = { _, _, activity ->
                astroViewModel.startDownload(context, activity) {
                    // This callback is given to startDownload. When it runs, it opens the premium
                    // dialog through the level context.
                    levelContext.showPremiumDialog(null, true, null)
                }
            },
            onFavouriteToggled = astroViewModel::onFavouriteToggled,
            checkFavorite = astroViewModel::onCheckFavourites,
            deleteActivity = astroViewModel::deleteActivity,
            onShareActivity = astroViewModel::onShareActivity,
        )
    }

    // isOwnProfile only turns on the load animation, and profileId is used as the first tab index.
    composable<Screens.AstroUserProfile> { navEntry ->
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        val isOwnProfile = navEntry.toRoute<Screens.AstroUserProfile>().isOwnProfile
        val profileId = navEntry.toRoute<Screens.AstroUserProfile>().profileId
        LaunchedEffect(Unit) {
            astroViewModel.getAstroProfile()
        }
        // Unlike most destinations here, this screen's onNavigate calls plain navigate rather than
        // safeNavigate.
        AstroUserProfileScreen(
            animateOnLoad = isOwnProfile,
            eventHelper = eventHelper,
            onEvent = astroViewModel::onEvent,
            state = astroState.value,
            onNavigate = { screen -> navController.navigate(screen) },
            onBack = { navController.popBackStack() },
            initialTabIndex = profileId,
        )
    }

    // isOwnProfile is reused as the Insta-stories flag, and profileId as the starting story
    // position. Events go to onBirthdayEvent.
    composable<Screens.AstroProfileStories> { navEntry ->
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        val profileId = navEntry.toRoute<Screens.AstroProfileStories>().profileId
        val isOwnProfile = navEntry.toRoute<Screens.AstroProfileStories>().isOwnProfile
        LaunchedEffect(Unit) {
            astroViewModel.getProfileStories()
        }
        AstroProfileStory(
            hasInstaStories = isOwnProfile,
            initialStoryPosition = profileId,
            eventHelper = eventHelper,
            onEvent = astroViewModel::onBirthdayEvent,
            state = astroState.value,
            navigateToHome = { navController.popBackStack() },
            onBack = { navController.popBackStack() },
        )
    }

    // Report info shows one report, chosen by id from the shared report list.
    composable<Screens.AstroReportInfo> { navEntry ->
        val reportId = navEntry.toRoute<Screens.AstroReportInfo>().reportId
        navEntry.toRoute<Screens.AstroReportInfo>()
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        val levelContext = LocalLevelContext.current
        // True when the personal coach screen is somewhere in the back stack
        val isFromPersonalCoach = remember {
            navController.currentBackStack.value.any {
                it.destination.route?.contains("PersonalCoachScreen") == true
            }
        }
        // Report info is refetched whenever the route's reportId differs.
        LaunchedEffect(reportId) {
            astroViewModel.getReportInfo(reportId)
        }
        // System back does the same as the close icon: it tells the view model the report closed,
        // with the coach flag, and then pops.
        BackHandler {
            astroViewModel.onReportClosed(isFromPersonalCoach)
            navController.popBackStack()
        }
        // The report is null until the list is loaded, or when no item matches the id.
        AstroReportInfo(
            report = astroState.value.reportList?.data?.find { it.reportId == reportId },
            state = astroState.value,
            eventHelper = eventHelper,
            onEvent = astroViewModel::onEvent,
            navigateTo = { route -> navController.safeNavigate(route) {} },
            // The info sheet's close icon leaves the screen.
            onPurchase = {
                astroViewModel.onReportClosed(isFromPersonalCoach)
                navController.popBackStack()
            },
            // A bought or unlocked report opens here (its web page or detail section).
            onSelectFilter = { screen -> navController.safeNavigate(screen) },
        )
    }

    // The detail section loads by the route's reportId and, on back, reports the close before
    // popping.
    composable<Screens.AstroReportDetailSection> { navEntry ->
        val reportId = navEntry.toRoute<Screens.AstroReportDetailSection>().reportId
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val astroState = astroViewModel.state.collectAsState()
        LaunchedEffect(reportId) {
            astroViewModel.getReportDetail(reportId)
        }
        // True when the personal coach screen is the current entry or in the back stack
        val isFromPersonalCoach = remember {
            navController.currentBackStackEntry?.destination?.route?.contains("PersonalCoachScreen") == true ||
                navController.currentBackStack.value.any {
                    it.destination.route?.contains("PersonalCoachScreen") == true
                }
        }
        AstroReportScreen(
            state = astroState.value,
            eventHelper = eventHelper,
            onAction = astroViewModel::onEvent,
            onBack = {
                astroViewModel.onReportClosed(isFromPersonalCoach)
                navController.popBackStack()
            },
        )
    }
    // The profile is reloaded on entry so the editor starts from the latest profile; both exits
    // simply pop.
    composable<Screens.AstroEditProfile> { navEntry ->
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val membersState = astroViewModel.state.collectAsState()
        LaunchedEffect(Unit) {
            astroViewModel.getAstroProfile()
        }
        AstroEditProfile(
            state = membersState.value,
            eventHelper = eventHelper,
            onEvent = astroViewModel::onEvent,
            onBack = { navController.popBackStack() },
            navigateToProfile = { navController.popBackStack() },
        )
    }

    // All reports are requested on entry. Every event the list screen emits is treated as a
    // destination to navigate to.
    composable<Screens.AstroReportSeeAll> { navEntry ->
        val astroViewModel: AstroViewModel = navEntry.sharedViewModel(navController)
        val membersState = astroViewModel.state.collectAsState()
        LaunchedEffect(Unit) {
            astroViewModel.getAllReports()
        }
        AstroReportSeeAllScreen(
            eventHelper = eventHelper,
            state = membersState.value,
            onEvent = { screen -> navController.safeNavigate(screen) },
            onBack = { navController.popBackStack() },
        )
    }
}

// Scopes the view model to the parent graph's entry when there is one, else to the current owner
@Composable
private inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(navController: NavHostController): T {
    // A destination with no parent route, such as the graph root, gets a view model owned by the
    // current entry.
    val parentRoute = destination.parent?.route ?: return hiltViewModel()
    // The lookup is remembered per entry, so the parent is searched for only once.
    val parentEntry = remember(this) { navController.getSafeBackStackEntry(parentRoute) }
    // When the parent entry cannot be found, the helper returns null and the view model is owned
    // by the current entry instead, so it is not shared.
    return parentEntry?.let { hiltViewModel<T>(it) } ?: hiltViewModel()
}
