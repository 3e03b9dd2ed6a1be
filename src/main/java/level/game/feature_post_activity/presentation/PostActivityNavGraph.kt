/*
 * Serves two roles, chosen by which public constructor is used. One registers the workout
 * affirmation destination in a navigation graph, and the other opens a selected affirmation. Both
 * take a single untyped argument, so callers must pass a NavGraphBuilder for the first role and an
 * Affirmations value for the second. A wrong type throws when invoked.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_post_activity.data.Affirmations
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

internal class PostActivityNavGraph private constructor(
    private val mode: Int,
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : (Any?) -> Unit {

    // Registers the workout affirmation destination
    constructor(navController: NavHostController, eventHelper: EventHelper) :
        this(0, navController, eventHelper)

    // Opens the selected affirmation
    constructor(eventHelper: EventHelper, navController: NavHostController) :
        this(1, navController, eventHelper)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val builder = p1 as NavGraphBuilder
                builder.composable<Screens.WorkoutAffirmationScreen> {
                    // The destination's content is handed to PostActivityNavigation with mode 0,
                    // which receives the composable scope and the back stack entry.
                    PostActivityNavigation(navController, eventHelper, 0)(this, it)
                }
            }
            else -> {
                val affirmations = p1 as Affirmations
                eventHelper.buttonClickedEvent("Record", "Post Activity", "Affirmation")
                // The numeric categoryId is turned into a string for the route, while the
                // affirmation id is passed unchanged.
                navController.safeNavigate(
                    Screens.AffirmationParent(
                        "Post Activity",
                        categoryId = affirmations.categoryId.toString(),
                        affirmationId = affirmations.id,
                    )
                )
            }
        }
    }
}
