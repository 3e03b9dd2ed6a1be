package level.game.utils

import level.game.level_core.screens.referral.ReferralViewModel

/**
 * Refreshes referral stats and help info.
 */
suspend fun refreshReferral(viewModel: ReferralViewModel) {
    // Stats are requested before help on every call, with no loaded check.
    viewModel.getReferralStats()
    viewModel.getReferralHelp()
}
