/*
 * Records that the quick tip was dismissed by setting its flag in preferencesManager.
 */
package level.game.feature_today.presentation.viewmodels

class DismissQuickTip (
    private val viewModel: TodayViewModel
) {
    suspend operator fun invoke() {
        viewModel.preferencesManager.quickTipDismissed = true
    }
}
