/*
 * Suspend wrapper handing the account-stats request straight to the referral view model.
 */
package level.game.utils

import level.game.level_core.screens.referral.ReferralViewModel

/**
 * Loads referral account stats.
 */
suspend fun loadReferralAccount(viewModel: ReferralViewModel) {
    viewModel.getAccountStats()
}
