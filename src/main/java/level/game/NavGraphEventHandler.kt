/*
 * Turns a You-section option title into an action. invoke wraps the title in a NavigationItem and
 * passes it to handleYouSectionClick, which picks what to do. With it go an update-check action,
 * the activity's event helper and nav controller, the current user, the context and a Play Store
 * opener. Logout is passed only as a function reference, so its reset runs only when that handler
 * calls it. The reset clears several view models and two hoisted states before navigating, so
 * those changes are in place before onboarding appears.
 */
package level.game

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.domain.NavigationItem
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.utils.InAppUpdateHelper
import level.game.utils.handleYouSectionClick
import level.game.utils.stopMantraPlayer

/**
 * navigateToOption of LevelNavGraph: an option of the You section picked by its title, handled as the
 * drawer's items are (NavigationItemClickHandler): update, logout, rate us.
 */
class NavGraphEventHandler(
    private val activity: MainActivity,
    private val context: Context,
    private val homeState: State<HomeScreenState>,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val intState: MutableIntState,
    private val yearlyWrapViewModel: YearlyWrapViewModel,
    private val scope: CoroutineScope,
    private val performanceViewModel: PerformanceViewModel,
    private val todayViewModel: TodayViewModel,
    private val bodySectionViewModel: BodySectionViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val longState: MutableLongState,
    private val flagState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(option: String) {
        // A new InAppUpdateCheckAction is built on every call, bound to the launcher, context,
        // intState and homeState held here.
        NavigationItem(option, 0).handleYouSectionClick(
            InAppUpdateCheckAction(inAppUpdateHelper, launcher, context, intState, homeState, 0),
            activity.eventHelper,
            activity.navController,
            ::logout,
            homeState.value.currentUser,
            context,
            activity::openPlayStore
        )
    }

    /**
     * The logout of the drawer (OnCreateAction/OnboardingResetAction): clear the wrap data, stop the
     * player, sign out and open onboarding with the screens reset.
     */
    private fun logout() {
        // Wrap data is cleared and the mantra player stopped before the home view model signs out
        // with the context.
        yearlyWrapViewModel.clearData()
        stopMantraPlayer(context)
        activity.homeViewModel.logout(context)
        // longState goes back to 0 and flagState to false, so these hoisted values do not carry
        // past the logout.
        longState.longValue = 0L
        flagState.value = false
        todayViewModel.resetScreenState()
        // popUpTo(0) with inclusive removes every destination on the back stack, and
        // launchSingleTop avoids stacking a second onboarding entry, so Back cannot return to a
        // signed-in screen.
        activity.navController.safeNavigate(Screens.OnboardingParent) {
            popUpTo(0) { inclusive = true }
            launchSingleTop = true
        }
    }
}
