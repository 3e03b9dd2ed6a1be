/*
 * Turns a button press into analytics events plus a navigation step. It implements a no-argument
 * function so it can be passed directly as a click handler, and the integer given at construction
 * picks which gift screen opens.
 */
package level.game.feature_gift_a_subscription

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class GiftSubscriptionClickAction(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        // 0 opens the template picker and 1 the purchase history; any other value, not only 2,
        // falls through to the redeem screen.
        when (action) {
            0 -> {
                eventHelper.buttonClickedEvent("Continue", "Gift Subscription")
                eventHelper.buttonClickedEvent("Select Template", "Gift Subscription")
                navController.safeNavigate(Screens.GiftSubscriptionTemplateScreen())
            }
            1 -> {
                // Unlike the template branch, the history and redeem branches log a page visit as
                // well as a click, and both are logged before navigating.
                eventHelper.pageVisitEvent("Gift Purchase History", "Gift Subscription")
                eventHelper.buttonClickedEvent("Gift Purchase History", "Gift Subscription")
                navController.safeNavigate(Screens.GiftSubscriptionHistoryScreen)
            }
            else -> {
                eventHelper.pageVisitEvent("Redeem Code", "Gift Subscription")
                eventHelper.buttonClickedEvent("Redeem Code", "Gift Subscription")
                navController.currentDestination
                navController.safeNavigate(Screens.GiftSubscriptionRedeemScreen)
            }
        }
    }
}
