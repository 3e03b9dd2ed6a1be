/*
 * Builds one function object whose kind is fixed by constructor argument order. Kind 0 receives a
 * NavGraphBuilder and registers the main and list destinations. Kind 1 receives a profile uuid and
 * navigates to that user's profile.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

// Kind 0 registers the hall of fame destinations, kind 1 opens another user's profile
class HallOfFameNavGraphLambda private constructor(
    val kind: Int,
    val eventHelper: EventHelper,
    val navController: NavHostController
) : Function1<Any?, Unit> {

    /**
     * Putting eventHelper first selects kind 1. This is the profile opener that the list screen's
     * destination creates for profile clicks.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController) : this(
        kind = 1,
        eventHelper = eventHelper,
        navController = navController
    )

    /**
     * Putting navController first selects kind 0, the graph registrar. Swapping the two arguments
     * changes behaviour without any compile error.
     */
    constructor(navController: NavHostController, eventHelper: EventHelper) : this(
        kind = 0,
        eventHelper = eventHelper,
        navController = navController
    )

    override fun invoke(argument: Any?) {
        when (kind) {
            1 -> {
                // Kind 1 expects a String, and any other argument throws ClassCastException before
                // the page visit event is sent.
                val profileUuid = argument as String
                // The visit is logged before navigating, and the profile destination is then built
                // from the uuid and pushed through safeNavigate.
                eventHelper.pageVisitEvent("Other User's Profile", "Hall Of Fame List", "Hall Of Fame")
                val destination = Screens.HallOfFameProfileScreen(profileUuid)
                navController.safeNavigate(destination)
                Unit
            }
            else -> {
                val builder = argument as NavGraphBuilder
                val navController = this.navController
                val eventHelper = this.eventHelper
                // Both destinations use HallOfFameDestinationLambda. Arity 0 renders the main
                // screen and 1 renders the list screen.
                val mainContent = HallOfFameDestinationLambda(navController, eventHelper, 0)
                // Each content object is created once per graph build and shared by every
                // composition of its destination.
                builder.composable<Screens.HallOfFameMainScreen> { entry ->
                    mainContent.invoke(this, entry, currentComposer, 0)
                }
                val listContent = HallOfFameDestinationLambda(navController, eventHelper, 1)
                builder.composable<Screens.HallOfFameListScreen> { entry ->
                    listContent.invoke(this, entry, currentComposer, 0)
                }
                Unit
            }
        }
    }
}
