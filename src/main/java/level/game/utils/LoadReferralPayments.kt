/*
 * Suspend wrapper forwarding a payment-history request to the shared referral view model.
 */
package level.game.utils

import level.game.level_core.screens.referral.ReferralViewModel

/**
 * Loads referral payment history.
 */
suspend fun loadReferralPayments(viewModel: ReferralViewModel) {
    viewModel.getPaymentHistory()
}
