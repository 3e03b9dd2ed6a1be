/*
 * Runs first-launch routing for Today. It starts a frequency fetch and two caller actions as child
 * coroutines, then picks at most one destination in priority order: reminder, trial payment,
 * premium payment, diary. navigatedState is checked and set before each navigation, so callers
 * sharing it navigate once. Data loading is launched last.
 */
package level.game.utils

import level.game.navigateToPayment
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.event.HomeScreenState
import level.game.feature_sleep.presentation.ForwardingCallback
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun CoroutineScope.handleFirstLaunchNavigation(showReminder: Boolean, navController: NavHostController, checkTrial: Boolean, homeState: HomeScreenState, eventHelper: EventHelper, checkPremium: Boolean, levelContext: LevelContext, showDiary: Boolean, viewModel: TodayViewModel, callback: (Any?) -> Unit, onFirstAction: () -> Unit, onSecondAction: () -> Unit, navigatedState: MutableState<Boolean>, context: Context) {
    // The fetched frequency reaches callback through a ForwardingCallback built with 24.
    launch { viewModel.getAppOpenCompletedFrequency { ForwardingCallback(24, callback)(it) } }
    launch { onFirstAction() }
    launch { onSecondAction() }
    if (showReminder && !navigatedState.value) { navigatedState.value = true; navController.safeNavigate(Screens.SetAReminderScreen()) }
    else if (checkTrial && !navigatedState.value) {
        navigatedState.value = true
        val r = homeState.discountedProductData
        // Only an offer id containing "trial" pops the current entry and opens the trial page. Any
        // other offer, or none, uses the generic payment route.
        if (r != null && r.offerId.contains("trial")) {
            eventHelper.pageVisitEvent("Payment", "Onb Personalise Loader")
            navController.safePopBackStack()
            navController.safeNavigate(Screens.PaymentParent("Subscribe Trial Page", null))
        } else { navigateToPayment("Today", null, 5, navController) }
    } else if (checkPremium || (levelContext.dataPreferences?.navigateToNewPremiumPage == true).also { if (it) levelContext.dataPreferences?.navigateToNewPremiumPage = false }) {
        if (!navigatedState.value) { navigatedState.value = true; navController.safeNavigate(Screens.PaymentParent("Today", null)) }
    } else if (showDiary && !navigatedState.value) { navigatedState.value = true; navController.safeNavigate(Screens.DiaryParent) }
    launch { viewModel.loadData(context, levelContext.userType.value.name) }
}
