/*
 * Turns one untyped click argument into a subscription, meditation or activity-detail navigation,
 * picking the handler by a variant fixed at construction. Variant 0 reads a button name, and every
 * other variant reads an ActivityResponse. The destination is chosen from that value together with
 * the current user type in LevelContext, and some paths log analytics through EventHelper first.
 */
package level.game.utils

import level.game.navigateToPayment
import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class ScreenActionHandler2 : (Any?) -> Unit {
    val variant: Int
    val levelContext: LevelContext
    val navController: NavHostController
    val eventHelper: EventHelper

    constructor(levelContext: LevelContext, eventHelper: EventHelper, navController: NavHostController, variant: Int) {
        this.variant = variant
        this.levelContext = levelContext
        this.navController = navController
        this.eventHelper = eventHelper
    }

    /**
     * The three-argument form fixes variant 1, the meditation-or-payment handler.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController, levelContext: LevelContext) {
        this.variant = 1
        this.levelContext = levelContext
        this.navController = navController
        this.eventHelper = eventHelper
    }

    // The variant selects which click handler this instance stands for
    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                var buttonName = p0 as String;
                eventHelper.buttonClickedEvent(buttonName, "Manage Subscription");
                eventHelper.pageVisitEvent("Cancel Subscription", "Manage Subscription");
                // Free-trial subscribers go to the trial cancellation screen. Every other user
                // type, FREE included, goes to the subscription parent screen.
                if ((levelContext.userType.value === LevelUserType.FREE_TRIAL_SUBSCRIBED)) navController.safeNavigate(Screens.CancelTrailScreen);
                 else navController.safeNavigate(Screens.MySubscriptionParent);

            }
            1 -> {
                var activity = p0 as ActivityResponse;
                // The activity opens unless it is paid and the user is FREE. For example, isPaid 0
                // opens it for anyone, while isPaid 1 opens it for a non-FREE user and sends a
                // FREE user to payment.
                if ((activity.isPaid != 1 || (levelContext.userType.value !== LevelUserType.FREE))) {
                    // Both outcomes pop the current entry before moving on, so neither leaves it
                    // beneath the next screen.
                    navController.safePopBackStack();
                    // launchSingleTop stops a second MantraMeditation entry from being stacked
                    // when one is already on top.
                    navController.safeNavigate(Screens.MantraMeditation(activity.id)) { launchSingleTop = true };
                }
                 else {
                    navController.safePopBackStack();
                    eventHelper.pageVisitEvent("Payment", "Music");
                    navigateToPayment("Music", null, 13, navController);
                }

            }
            2 -> {
                var activity = p0 as ActivityResponse;
                // A null activityType is treated as 0 when naming the event sub-section. The same
                // name is computed again for the destination.
                eventHelper.callPageVisitOnActivityClick(levelContext, activity, "My Favorite", eventHelper.getEventActivityNameFromType(activity.activityType ?: 0));
                // Only type 3 goes straight to the music player, with the id passed as a string.
                // Null or any other type goes through navigateToActivityDetails.
                if (((activity.activityType != null) && (activity.activityType == 3))) {
                    navController.safeNavigate(Screens.MusicPlayerScreen(activity.id.toString(), imFrom = "My Favorite", subSection = eventHelper.getEventActivityNameFromType(activity.activityType ?: 0))) { launchSingleTop = true };
                }
                 else {
                    navigateToActivityDetails(eventHelper = eventHelper, imFrom = "My Favorite", subSection = eventHelper.getEventActivityNameFromType(activity.activityType ?: 0), navController = navController, activityResponse = activity, levelContext = levelContext);
                }

            }
            else -> {
                // Any variant other than 0, 1 or 2 handles a history click: the same logging as
                // the favorites path but labelled My History, and no special case for type 3.
                var activity = p0 as ActivityResponse;
                eventHelper.callPageVisitOnActivityClick(levelContext, activity, "My History", eventHelper.getEventActivityNameFromType(activity.activityType ?: 0));
                navigateToActivityDetails(eventHelper = eventHelper, imFrom = "My History", subSection = eventHelper.getEventActivityNameFromType(activity.activityType ?: 0), navController = navController, activityResponse = activity, levelContext = levelContext);
            }

        }
    }

}
