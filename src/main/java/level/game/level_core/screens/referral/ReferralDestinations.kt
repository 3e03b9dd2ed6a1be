package level.game.level_core.screens.referral

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * The referral ("refer and earn") destination, what utils/ComposableDestinations kind 13 shows:
 * ReferralScreen over ReferralViewModel. Stats load on entry; the "got a referral code" sheet
 * submits the typed code (toasts on the calling thread) and closes once the code is applied.
 */
@Composable
fun ReferralDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel: ReferralViewModel = hiltViewModel()
    val state by viewModel.screenState.collectAsState()
    val context = LocalContext.current
    val toast = remember(context) { PlaylistToastHandler(context, 0) }
    LaunchedEffect(Unit) {
        viewModel.getReferralStats()
    }
    LaunchedEffect(state.isReferralCodeApplied) {
        if (state.isReferralCodeApplied) viewModel.setGotReferralCodeDialogVisible(false)
    }
    val share = { name: String -> viewModel.onReferralCodeShared(context, name, appLink = false, setReferralShared = true) }
    ReferralScreen(
        referralStats = state.referralStats,
        claimRewardClicked = { index ->
            state.referralStats.premiumUsers.getOrNull(index)?.let { viewModel.claimReward(it.userId) }
        },
        sendReminder = { user -> share(user.name ?: "") },
        withdrawClicked = { navController.safeNavigate(Screens.CashRewardScreen) },
        eventHelper = eventHelper,
        onBack = { navController.safePopBackStack() },
        onReferralShared = { name -> share(name) },
        state = state,
        onTabChange = { tab -> viewModel.selectTab(tab) },
        referralCodeChanged = { code -> viewModel.onReferralCodeChanged(code) },
        referredByAdded = { code -> viewModel.onReferredByAdded(code, toast) },
        rewardDialogVisibility = {},
        navigateToReferralHistory = { navController.safeNavigate(Screens.ReferralPaymentHistory) },
        onOpenHelp = { viewModel.setGotReferralCodeDialogVisible(true) },
        onRefresh = { code -> viewModel.onReferralCodeChanged(code) },
        onSelectTab = { viewModel.submitReferralCode(toast) },
        onDismiss = { viewModel.setGotReferralCodeDialogVisible(false) },
        onShare = { viewModel.dismissReferralSuccess() },
    )
}

/**
 * The rewards history destination, what utils/ComposableDestinations kind 16 shows: the payment
 * history loads on entry; "Invite Friend" shares the sign-up invite.
 */
@Composable
fun ReferralPaymentHistoryDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel: ReferralViewModel = hiltViewModel()
    val state by viewModel.screenState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.getPaymentHistory()
    }
    ReferralPaymentHistoryScreen(
        onBack = { navController.safePopBackStack() },
        state = state,
        referralShared = { name -> viewModel.onReferralCodeShared(context, name, appLink = false, setReferralShared = true) },
        eventHelper = eventHelper
    )
}

/**
 * The cash reward (withdrawal) destination, what utils/ComposableDestinations kind 15 shows:
 * UpiTransactionScreen over ReferralViewModel. The stored payout details and the count of payouts
 * not processed yet load on entry (a pending payout shows the "being processed" overlay); the list
 * icon opens the rewards history.
 */
@Composable
fun CashRewardDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel: ReferralViewModel = hiltViewModel()
    val state by viewModel.screenState.collectAsState()
    LaunchedEffect(Unit) {
        viewModel.getAccountStats()
    }
    UpiTransactionScreen(
        eventHelper = eventHelper,
        onBack = { navController.safePopBackStack() },
        state = state,
        onUpiChange = { viewModel.onUpiIdChanged(it) },
        onAccountNumberChange = { viewModel.onAccountNumberChanged(it) },
        onIFSCChange = { viewModel.onIfscChanged(it) },
        onNameChange = { viewModel.onAccountNameChanged(it) },
        onVerifyUPIClicked = { viewModel.verifyUpi(it) },
        verifyIFSC = { viewModel.verifyIfsc() },
        verifyName = { viewModel.verifyAccountName() },
        verifyAccountNumber = { viewModel.verifyAccountNumber() },
        savePaymentDetails = { viewModel.savePaymentDetails() },
        toggleSaveSecurely = { viewModel.toggleSaveSecurely() },
        navigateToReferralHistory = { navController.safeNavigate(Screens.ReferralPaymentHistory) }
    )
}
