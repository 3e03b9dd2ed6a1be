package level.game

import androidx.navigation.NavHostController
import level.game.level_core.data.Deeplink
import level.game.level_core.domain.deeplinkNavigation

/**
 * Both branches are identical except for the 0 or 1 passed to MainActivityCallbackL and
 * ClickHandler3. Any diType other than 0 behaves like 1.
 */
class DeeplinkHandler2(
    val activity: MainActivity,
    val deeplink: Deeplink?,
    // Selects which callback variant is passed on
    val diType: Int
) : Function1<NavHostController, Unit> {
    override fun invoke(controller: NavHostController) {
        when (diType) {
            0 -> {
                // When astroReportActive() is false, the deeplink is dropped and neither error
                // callback is created.
                if (activity.levelContext.astroReportActive()) {
                    controller.deeplinkNavigation(
                        deepLinkUri = deeplink,
                        eventHelper = activity.eventHelper,
                        onAstroReportError =
                            MainActivityCallbackL(activity, controller, 0),
                        onReferralError = ClickHandler3(activity, controller, 0),
                        referralEnabled = activity.levelContext.referralEnabled.value,
                        dataPreferencesManager = activity.dataPreferencesManager
                    )
                }
                return
            }
            else -> {
                if (activity.levelContext.astroReportActive()) {
                    controller.deeplinkNavigation(
                        deepLinkUri = deeplink,
                        eventHelper = activity.eventHelper,
                        onAstroReportError = MainActivityCallbackL(activity, controller, 1),
                        onReferralError = ClickHandler3(activity, controller, 1),
                        referralEnabled = activity.levelContext.referralEnabled.value,
                        dataPreferencesManager = activity.dataPreferencesManager
                    )
                }
                return
            }
        }
    }
}
