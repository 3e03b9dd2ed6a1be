package level.game

import androidx.navigation.NavHostController
import level.game.level_core.data.Deeplink
import level.game.level_core.domain.deeplinkNavigation

/**
 * Both branches are identical except for the 0 or 1 passed to CommunityNavigationAction and
 * AstroNavigationHandler. Any diType other than 0 behaves like 1.
 */
class NavigateDeeplink(
    val activity: MainActivity,
    val deeplink: Deeplink?,
    // Selects which callback variant is passed on
    val diType: Int
) : Function1<NavHostController, Unit> {
    override fun invoke(controller: NavHostController) {
        when (diType) {
            0 -> {
                // When tryClaim() is false, the deeplink is dropped and neither error
                // callback is created.
                if (activity.levelContext.tryClaim()) {
                    controller.deeplinkNavigation(
                        deeplink = deeplink ?: return,
                        eventHelper = activity.eventHelper,
                        navigateToCommunity =
                            CommunityNavigationAction(activity, controller, 0),
                        navigateToAstro = AstroNavigationHandler(activity, controller, 0),
                        dataPreferencesManager = activity.dataPreferencesManager
                    )
                }
                return
            }
            else -> {
                if (activity.levelContext.tryClaim()) {
                    controller.deeplinkNavigation(
                        deeplink = deeplink ?: return,
                        eventHelper = activity.eventHelper,
                        navigateToCommunity = CommunityNavigationAction(activity, controller, 1),
                        navigateToAstro = AstroNavigationHandler(activity, controller, 1),
                        dataPreferencesManager = activity.dataPreferencesManager
                    )
                }
                return
            }
        }
    }
}
