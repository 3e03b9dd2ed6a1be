/*
 * Turns a fixed integer variant into one tracked navigation step, packaged as a no-argument
 * callback that can be handed to click handlers. Each branch of invoke first records analytics
 * through EventHelper as a page visit, a button click or both. It then moves through the
 * NavHostController with safeNavigate, safePopBackStack or navigateToPayment. The variant is set
 * once in a constructor and never changes, so repeated calls repeat the same logging and
 * navigation.
 */
package level.game.utils

import level.game.navigateToPayment
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Implementing () -> Unit lets an instance stand in wherever a plain callback is expected. All
 * three fields are set only in the constructors.
 */
class NavigationEventAction : () -> Unit {
    val variant: Int
    val eventHelper: EventHelper
    val navController: NavHostController

    /**
     * The two-argument form fixes variant 21: pop the current entry, then log and open payment
     * from Music. Only its parameter order, with navController first, tells it apart from the
     * three-argument form.
     */
    constructor(navController: NavHostController, eventHelper: EventHelper) {
        this.variant = 21
        this.navController = navController
        this.eventHelper = eventHelper
    }

    /**
     * The variant is taken as given. Any value outside 0 to 25, negatives included, reaches the
     * else branch.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController, variant: Int) {
        this.variant = variant
        this.eventHelper = eventHelper
        this.navController = navController
    }

    // The variant selects which navigation this instance performs
    override fun invoke() {
        // The payment branches (0, 11 to 13, 15, 16, 18 to 21, 23 and else) log only a page visit
        // whose first argument is Payment, then pass the source label to navigateToPayment. The
        // remaining branches log a click, a visit or both and navigate to a Screens destination.
        when (variant) {
            0 -> {
                // Variants 0 and 13 differ only in the third event argument, Single versus Series;
                // both open payment with source Body.
                eventHelper.pageVisitEvent("Payment", "Body", "Single");
                navigateToPayment("Body", null, 13, navController);
            }
            1 -> {
                eventHelper.buttonClickedEvent("My Activity", "Today", "Toolbar");
                eventHelper.pageVisitEvent("My Activity", "Today", "Toolbar");
                navController.safeNavigate(Screens.StreakAndLeagueScreen(false));
            }
            2 -> {
                eventHelper.buttonClickedEvent("Refer and Win", "Today", "Toolbar");
                eventHelper.pageVisitEvent("Referral Information", "Today", "Toolbar");
                navController.safeNavigate(Screens.ReferralScreen(false));
            }
            3 -> {
                eventHelper.buttonClickedEvent("My Favorite", "Body");
                eventHelper.pageVisitEvent("My Favorite", "Body");
                // The favorites screen gets 1 with Body here, and 3 with Music in variant 24.
                navController.safeNavigate(Screens.FavoritesScreen(1, "Body"));
            }
            4 -> {
                eventHelper.pageVisitEvent("Rewards History", "Bank Details");
                eventHelper.buttonClickedEvent("Rewards History", "Bank Details");
                navController.safeNavigate(Screens.ReferralPaymentHistory);
            }
            5 -> {
                eventHelper.pageVisitEvent("Digi Mala", "Mantra Technique");
                eventHelper.buttonClickedEvent("Digi Mala", "Mantra Technique");
                navController.safeNavigate(Screens.MantraMeditation());
            }
            6 -> {
                eventHelper.pageVisitEvent("See All", "Mantra Technique", "Coach");
                eventHelper.buttonClickedEvent("See All", "Mantra Technique", "Coach");
                navController.safeNavigate(Screens.CoachListScreen());
            }
            7 -> {
                eventHelper.buttonClickedEvent("Digi Mala Intro", "Digi Mala");
                eventHelper.pageVisitEvent("Digi Mala Intro", "Digi Mala");
                navController.safeNavigate(Screens.DigiMalaIntro);
            }
            8 -> {
                eventHelper.buttonClickedEvent("Digi Mala Insight", "Digi Mala");
                eventHelper.pageVisitEvent("Digi Mala Insight", "Digi Mala");
                // The current entry is popped before the push, so the insights screen takes its
                // place in the back stack rather than sitting above it. Variant 9 does the same
                // for the list.
                navController.safePopBackStack();
                navController.safeNavigate(Screens.MantraInsights);
            }
            9 -> {
                eventHelper.buttonClickedEvent("See All", "Digi Mala");
                eventHelper.pageVisitEvent("Digi Mala List", "Digi Mala");
                navController.safePopBackStack();
                navController.safeNavigate(Screens.MantraList);
            }
            10 -> {
                eventHelper.buttonClickedEvent("My Download", "Body");
                eventHelper.pageVisitEvent("My Download", "Body");
                navController.safeNavigate(Screens.DownloadsNavigation(1));
            }
            11 -> {
                eventHelper.pageVisitEvent("Payment", "Honest Ad Page");
                navigateToPayment("Honest Ad Page", null, 13, navController);
            }
            12 -> {
                eventHelper.pageVisitEvent("Payment", "Whatsapp Community");
                navigateToPayment("Whatsapp Community", null, 13, navController);
            }
            13 -> {
                eventHelper.pageVisitEvent("Payment", "Body", "Series");
                navigateToPayment("Body", null, 13, navController);
            }
            14 -> {
                eventHelper.pageVisitEvent("Today", "Journey Intro");
                // Branches 14 and 17 only log and pop; they open no new destination.
                navController.safePopBackStack();
            }
            15 -> {
                eventHelper.pageVisitEvent("Payment", "My Favorite");
                navigateToPayment("My Favorite", null, 13, navController);
            }
            16 -> {
                eventHelper.pageVisitEvent("Payment", "My History");
                navigateToPayment("My History", null, 13, navController);
            }
            17 -> {
                eventHelper.buttonClickedEvent("Close", "Wrap Offer Page");
                navController.safePopBackStack();
            }
            18 -> {
                eventHelper.pageVisitEvent("Payment", "My Favorite");
                navigateToPayment("My Favorite", null, 13, navController);
            }
            19 -> {
                eventHelper.pageVisitEvent("Payment", "Music");
                navigateToPayment("Music", null, 13, navController);
            }
            20 -> {
                eventHelper.pageVisitEvent("Payment", "My Favorite");
                navigateToPayment("My Favorite", null, 13, navController);
            }
            21 -> {
                // Variant 19 and the else branch log and navigate identically. This branch instead
                // pops the current entry before logging, so payment opens in its place.
                navController.safePopBackStack();
                eventHelper.pageVisitEvent("Payment", "Music");
                navigateToPayment("Music", null, 13, navController);
            }
            22 -> {
                eventHelper.buttonClickedEvent("My Download", "Music");
                eventHelper.pageVisitEvent("My Download", "Music");
                navController.safeNavigate(Screens.DownloadsScreen);
            }
            23 -> {
                eventHelper.pageVisitEvent("Payment", "Music", "Premium Banner");
                navigateToPayment("Music", null, 13, navController);
            }
            24 -> {
                eventHelper.buttonClickedEvent("My Favorite", "Music");
                eventHelper.pageVisitEvent("My Favorite", "Music");
                navController.safeNavigate(Screens.FavoritesScreen(3, "Music"));
            }
            25 -> {
                eventHelper.pageVisitEvent("Playlist Name Screen", "Music");
                navController.safeNavigate(Screens.PlaylistNameScreen("3", ""));
            }
            else -> {
                // Reached for any variant not matched above, and behaves exactly like variant 19.
                eventHelper.pageVisitEvent("Payment", "Music");
                navigateToPayment("Music", null, 13, navController);
            }
        }
    }

}
