/*
 * Click handlers for the workout category screen that log page-visit analytics and drive the
 * navigation controller. One opens an activity's details, and the other switches to a different
 * category. Both tag their events with the page name they were built with.
 */
package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class WorkoutCategoryActions(
    private val levelContext: LevelContext,
    private val events: EventHelper,
    private val pageName: String,
    private val navController: NavHostController,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        // Free users log the visit only for activities whose isPaid is 0, while other users always
        // log it; the navigation below runs in every case.
        if (levelContext.userType.value == LevelUserType.FREE) {
            if (activity.isPaid == 0) {
                events.pageVisitEvent("Workout Details", "Workout Category Details", pageName)
            }
        } else {
            events.pageVisitEvent("Workout Details", "Workout Category Details", pageName)
        }
        navigateToActivityDetails(
            eventHelper = events,
            imFrom = "Workout Category Details",
            subSection = pageName,
            navController = navController,
            activityResponse = activity,
            levelContext = levelContext,
        )
    }
}

class WorkoutSubsectionNavigator(
    private val events: EventHelper,
    private val pageName: String,
    private val levelContext: LevelContext,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(category: String) {
        events.pageVisitEvent("Workout Category Details", pageName, category)
        // The visit is logged for every user, but only non-free users are moved: the current
        // back-stack entry is popped before the new category screen is pushed.
        if (levelContext.userType.value != LevelUserType.FREE) {
            navController.safePopBackStack()
            navController.safeNavigate(Screens.WorkoutCategoryDetails(category))
        }
    }
}
