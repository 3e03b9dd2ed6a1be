package level.game.feature_mantra_meditation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_support.presentation.SupportNavigationAction
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment
import level.game.utils.MantraEventHandler
import level.game.utils.editMantra
import level.game.utils.NavigationEventAction
import level.game.utils.ScreenNavigator14
import unnamed.LocalLevelContext

/**
 * Content of the Digi Mala list route (Screens.MantraList): loads the mantras on entry; a tap on
 * a mantra opens the chanting screen with it selected, "+" opens the add-mantra screen, and the
 * card menu downloads, deletes downloads, shares and toggles favourites through the view model.
 */
@Composable
fun MantraListDestination(navController: NavHostController, eventHelper: EventHelper) {
    val mantraViewModel = hiltViewModel<MantraViewModel>()
    val state = mantraViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    LaunchedEffect(Unit) {
        mantraViewModel.onEvents(MantraEvents.LoadMantraData(0))
    }
    MantraListScreen(
        state = state.value,
        onActivityClicked = { activity ->
            navController.safePopBackStack()
            navController.safeNavigate(Screens.MantraMeditation(id = activity.id, imFrom = "Digi Mala List"))
        },
        onBack = { navController.safePopBackStack() },
        // The list's thumbnail overlay is never opened (nothing sets its activity), so this
        // share is not reachable; it shares nothing.
        onShare = { _, _ -> },
        eventHelper = eventHelper,
        selectCategory = remember(mantraViewModel) { MantraEventHandler(mantraViewModel, 2) },
        deleteMantra = remember(mantraViewModel) { MantraEventHandler(mantraViewModel, 3) },
        navigateToAddMantra = {
            eventHelper.buttonClickedEvent("Add Digi Mala", "Digi Mala List")
            if (state.value.mantraData?.any { it.data?.category == "My Mantras" } == true) {
                eventHelper.pageVisitEvent("Add Digi Mala", "Digi Mala List")
            }
            navController.safeNavigate(Screens.AddMantra(entry = 0, previousScreen = "Digi Mala List"))
        },
        checkFavorite = remember(mantraViewModel) { MantraEventHandler(mantraViewModel, 4) },
        toggleFavorite = remember(mantraViewModel) { MantraEventHandler(mantraViewModel, 5) },
        downloadClicked = { activity ->
            mantraViewModel.onEvents(
                MantraEvents.OnDownload(
                    mantra = activity,
                    context = context,
                    onLimitExhausted = { count ->
                        levelContext.showDownloadExhaustedDialog(
                            true,
                            { },
                            { levelContext.showDownloadExhaustedDialog(false, null, null, "") },
                            "You have downloaded all $count activities",
                        )
                    },
                    onFirstDownload = { count ->
                        levelContext.showDownloadDialog(true) {
                            mantraViewModel.onEvents(MantraEvents.StartDownloadImmediately(context, activity))
                        }
                        levelContext.downloadDialogTitle.value = "$count Activities Left"
                    },
                    notAPremiumUser = { levelContext.goToPremium() },
                )
            )
        },
        deleteDownloadedMantra = { activity ->
            levelContext.showActionDialog(true) { mantraViewModel.onEvents(MantraEvents.OnDeleteCLicked(context, activity)) }
        },
        shareClicked = { activity -> mantraViewModel.onEvents(MantraEvents.ShareMantra(context, activity)) },
    )
}

/**
 * Content of the Digi Mala insights route (Screens.MantraInsights): the chanting stats of the
 * loaded mantras; an activity opens the chanting screen with it, share sends the stats card.
 */
@Composable
fun MantraInsightsDestination(navController: NavHostController, eventHelper: EventHelper) {
    val mantraViewModel = hiltViewModel<MantraViewModel>()
    val state = mantraViewModel.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        mantraViewModel.onEvents(MantraEvents.LoadMantraData(0))
    }
    MantraInsightScreen(
        eventHelper = eventHelper,
        state = state.value,
        onActivityClicked = { activity, _ ->
            navController.safeNavigate(Screens.MantraMeditation(id = activity.id, imFrom = "Digi Mala Insight"))
        },
        onBack = { navController.safePopBackStack() },
        onShare = { activity, picture -> mantraViewModel.onEvents(MantraEvents.ShareSheet(context, picture, activity)) },
    )
}

/**
 * Content of the chanting route (Screens.MantraMeditation): loads the mantras with the route's
 * mantra first in the pager; bead/repeat/mode choices go to the view model, "Start" opens the
 * mantra player graph with the chosen mantra's scripts, and the header/links open the intro,
 * insights, list, detail and add/edit screens. The tooltip walkthrough starts at step 0 (none
 * shown); each dismissal moves it on.
 */
@Composable
fun MantraMeditationDestination(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val route = remember(entry) { entry.toRoute<Screens.MantraMeditation>() }
    val mantraViewModel = hiltViewModel<MantraViewModel>()
    val state = mantraViewModel.uiState.collectAsState()
    val toolTipStep = rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(route) {
        mantraViewModel.onEvents(MantraEvents.LoadMantraData(route.id))
    }
    val mantras = state.value.mantraData
    val defaultIndex = mantras?.indexOfFirst { it.data?.id == route.id }?.coerceAtLeast(0) ?: 0
    MantraMeditationSelectionScreen(
        eventHelper = eventHelper,
        toolTipIndex = toolTipStep.intValue,
        refreshBeads = false,
        refreshMode = false,
        insightToolTipIndex = 0,
        mantras = mantras,
        onBack = { navController.safePopBackStack() },
        navigateToMantraGuide = { activity, englishMantra, hindiMantra ->
            val current = state.value
            val bead = current.selectedBead.toString()
            val type = mapOf<String, Any>("type" to if (current.chantMeditation) "Guided" else "Self Paced")
            eventHelper.buttonClickedEvent("Start", "Digi Mala", bead, type)
            eventHelper.pageVisitEvent("Digi Mala Player", "Digi Mala", bead, type)
            navController.safeNavigate(Screens.MantraPlayer(englishMantra, hindiMantra, (activity?.id).toString()))
        },
        navigateToMantraDetail = { mantra, _ ->
            mantra.data?.let { ScreenNavigator14(navController)(it, mantra.script.hindi) }
        },
        defaultIndex = defaultIndex,
        beadsSelected = remember(mantraViewModel) { MantraEventHandler(mantraViewModel, 0) },
        repeatSelected = remember(mantraViewModel) { MantraEventHandler(mantraViewModel, 1) },
        guidedChant = state.value.chantMeditation,
        chantingToggled = {
            eventHelper.buttonClickedEvent(if (state.value.chantMeditation) "Self Paced" else "Guided", "Digi Mala")
            mantraViewModel.onEvents(MantraEvents.ToggleChanting)
        },
        isLoading = state.value.isLoading,
        navigateToInsights = NavigationEventAction(eventHelper, navController, 8),
        navigateToSeeAll = NavigationEventAction(eventHelper, navController, 9),
        appreciationViewed = { step -> toolTipStep.intValue = step },
        navigateToPremiumPage = SupportNavigationAction(navController, 16) as () -> Unit,
        navigateToDigiIntro = NavigationEventAction(eventHelper, navController, 7),
        navigateToAddMantra = { mantraId ->
            if (mantraId == 0) {
                eventHelper.buttonClickedEvent("Add Digi Mala", "Digi Mala")
                if (state.value.mantraData?.any { it.data?.category == "My Mantras" } == true) {
                    eventHelper.pageVisitEvent("Add Digi Mala", "Digi Mala")
                }
            } else {
                eventHelper.buttonClickedEvent("Edit Digi Mala", "Digi Mala")
                eventHelper.pageVisitEvent("Edit Digi Mala", "Digi Mala")
            }
            navController.safeNavigate(Screens.AddMantra(mantraId = mantraId, screenName = "Digi Mala"))
        },
        stats = state.value.mantraStats,
        selectedBead = state.value.selectedBead,
    )
}

/**
 * Content of the add/edit route (Screens.AddMantra): an existing custom mantra (mantraId > 0) is
 * loaded for editing; the intro shows when the home state says so ([showAddMalaIntro]) and, once
 * continued, is reported as appreciation 37; a free user's continue opens the payment page; back
 * and the saved-mantra celebration leave the screen.
 */
@Composable
fun AddMantraDestination(
    navController: NavHostController,
    eventHelper: EventHelper,
    entry: NavBackStackEntry,
    showAddMalaIntro: Boolean,
    appreciationViewed: (String) -> Unit,
) {
    val route = remember(entry) { entry.toRoute<Screens.AddMantra>() }
    val mantraViewModel = hiltViewModel<MantraViewModel>()
    val state = mantraViewModel.uiState.collectAsState()
    LaunchedEffect(route.mantraId) {
        editMantra(route.mantraId, mantraViewModel)
    }
    AddCustomMantraScreen(
        imFrom = route.previousScreen.ifEmpty { route.screenName },
        onBack = { navController.safePopBackStack() },
        eventHelper = eventHelper,
        onEvents = mantraViewModel::onEvents,
        state = state.value,
        navigateToPayment = { navigateToPayment("Add Digi Mala", null, 13, navController) },
        isAddMalaIntroShown = showAddMalaIntro,
        appreciationViewed = { appreciationViewed("37") },
        mantraAdded = { navController.safePopBackStack() },
    )
}
