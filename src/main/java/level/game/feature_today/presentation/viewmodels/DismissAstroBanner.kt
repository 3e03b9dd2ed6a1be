/*
 * Records that the astro banner was dismissed by setting its flag in preferencesManager.
 */
package level.game.feature_today.presentation.viewmodels

class DismissAstroBanner (
    private val viewModel: TodayViewModel
) {
    suspend operator fun invoke() {
        viewModel.preferencesManager.astroBannerDismissed = true
    }
}
