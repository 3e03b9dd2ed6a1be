/*
 * Builds the Keep Subscription handler for the first cancel screen: it logs the click, requests
 * seven days of premium from the view model, and opens Home.
 */
package level.game.feature_my_subscription

import androidx.navigation.NavHostController
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Same steps as the keep actions in CancelSubscriptionActions, differing only in the second event
 * label.
 */
fun KeepSubscriptionAction(
    eventHelper: EventHelper,
    viewModel: MySubscriptionViewModel,
    navController: NavHostController
)= {
    eventHelper
        .buttonClickedEvent(
            "Keep Subscription",
            "Cancel Subscription"
        )
    viewModel.getSevenDaysPremium {}
    navController.safeNavigate(
        route = Screens.HomeScreen(),
        builder = {
            popUpTo(0){
                inclusive = true
            }
        }

    )

}
