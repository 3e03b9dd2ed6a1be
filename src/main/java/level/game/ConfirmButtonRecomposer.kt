/*
 * Composes the app's main content inside a BoxWithConstraintsScope, using the activity, view
 * models, shared states and lists given at construction. Each composition sets up saved timer
 * state, an in-app update helper whose callback writes into two local states, an intent-sender
 * launcher and a collected connectivity flow. Side effects run in LaunchedEffect blocks keyed on
 * those values. The drawer and the main content receive the same state holders, so a write from
 * either side recomposes both.
 */
package level.game

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.domain.NetworkConnectionManager
import level.game.level_core.extensions.LockScreenOrientation
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.utils.InAppUpdateHelper

// Content of the main LevelUI box: update checks, connectivity tracking and the navigation drawer.
class ConfirmButtonRecomposer(
    val activity: MainActivity,
    val todayViewModel: TodayViewModel,
    val backStackEntryState: MutableState<NavBackStackEntry?>,
    val drawerState: DrawerState,
    val context: Context,
    val drawerItems: List<DrawerItem>,
    val coroutineScope: CoroutineScope,
    val uiState: State<TopBarUIState?>,
    val yearlyWrapViewModel: YearlyWrapViewModel,
    val performanceViewModel: PerformanceViewModel,
    val profileState: MutableState<Profile?>,
    val bodySectionViewModel: BodySectionViewModel,
    val meditationViewModel: MeditationViewModel,
    val tabs: List<String>,
    val selectedState: MutableState<Int>,
    val sleepViewModel: SleepViewModel,
    val personalCoachViewModel: PersonalCoachViewModel,
    val sessionState: MutableState<SessionState?>,
    val dialogState: MutableState<Boolean>,
    val connectionState: State<*>
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // rememberSaveable keeps these values across configuration changes, so the timer does not
        // restart from zero on rotation.
        val elapsedTime = rememberSaveable { mutableLongStateOf(0L) }
        val timerStep = rememberSaveable { mutableIntStateOf(0) }

        // Each change to either key cancels the running call and starts resumeTimer again with the
        // same two state holders.
        LaunchedEffect(elapsedTime.longValue, timerStep.intValue) {
            resumeTimer(activity, elapsedTime, timerStep)
        }

        // Plain remember, unlike the timer states, so these reset when the activity is recreated.
        // The helper's callback writes the availability flag here.
        val updateType = remember { mutableStateOf(false) }
        // Written both by the update helper's callback and by the launcher result below, so it
        // holds whichever wrote last.
        val requestCode = remember { mutableIntStateOf(0) }
        // Built once per composition lifetime, so its callback keeps pointing at the two state
        // holders above instead of stale copies.
        val inAppUpdateHelper = remember {
            InAppUpdateHelper(
                eventHelper = activity.getEventHelper(),
                context = context,
                eventCallback = { available: Boolean, code: Int ->
                    updateType.value = available
                    requestCode.intValue = code
                }
            )
        }

        // A Unit key runs this once on entering composition, not on recomposition. It runs in its
        // own coroutine, apart from the update check below.
        LaunchedEffect(Unit) {
            runActivityLaunchRequests(activity)
        }

        LaunchedEffect(Unit) {
            checkForUpdate(todayViewModel, inAppUpdateHelper, updateType)
        }

        // The result's resultCode replaces requestCode, which the drawer and main content both
        // read.
        val sender = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartIntentSenderForResult()) { result ->
            requestCode.intValue = result.resultCode
        }

        val todayUiState = todayViewModel.uiState.collectAsState()

        // Remembering the flow keeps one instance. A new flow on every recomposition would restart
        // its collection.
        val networkStatusFlow = remember { activity.networkConnectionManager.observe() }
        // Reads Unspecified until the flow emits its first status.
        val networkStatus = networkStatusFlow.collectAsState(initial = NetworkConnectionManager.Status.Unspecified)

        // Saved step and message that updateConnectionStatus reads and writes between runs.
        val statusStep = rememberSaveable { mutableIntStateOf(0) }
        val statusMessage = rememberSaveable { mutableStateOf("") }

        // Re-evaluates the connection banner whenever connectivity or the current screen changes
        val currentConnection = networkStatus.value
        // Reading both values here makes them effect keys, so the effect restarts when either
        // changes.
        val currentBackStack = backStackEntryState.value
        LaunchedEffect(currentConnection, currentBackStack) {
            updateConnectionStatus(activity, networkStatus, statusMessage, statusStep, backStackEntryState)
        }

        // Starts at portrait and survives recreation. LockScreenOrientation receives the current
        // int on each composition.
        val screenOrientation = rememberSaveable { mutableIntStateOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) }
        LockScreenOrientation(screenOrientation.intValue)

        val scrimColor = Color.Black.copy(alpha = 0.5f)

        // With gestures disabled, users cannot swipe the drawer open or shut, so it opens and
        // closes only through drawerState.
        ModalNavigationDrawer(
            drawerContent = {
                NavigationDrawerContent(context, sender, drawerState, requestCode, elapsedTime, profileState, updateType, uiState, drawerItems, coroutineScope, activity, bodySectionViewModel, meditationViewModel, performanceViewModel, todayViewModel, yearlyWrapViewModel, inAppUpdateHelper)
            },
            drawerState = drawerState,
            gesturesEnabled = false,
            scrimColor = scrimColor
        ) {
            // Receives the same sender, helper, requestCode, updateType and elapsedTime as the
            // drawer, plus the collected today state and connectionState.
            MainScreenContent2(todayViewModel, activity, tabs, uiState, selectedState, drawerState, yearlyWrapViewModel, inAppUpdateHelper, coroutineScope, meditationViewModel, sleepViewModel, bodySectionViewModel, performanceViewModel, personalCoachViewModel, context, sender, elapsedTime, profileState, updateType, requestCode, todayUiState, sessionState, dialogState, connectionState)
        }
    }
}
