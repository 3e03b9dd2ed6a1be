package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

/**
 * Activity click of the Body main screen: logs the visit with the section the card sits in and opens
 * the activity's details.
 */
class ActivityClickHandler2(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val levelContext: LevelContext,
) : (ActivityResponse, String) -> Unit {
    override fun invoke(activity: ActivityResponse, section: String) {
        eventHelper.callPageVisitOnActivityClick(levelContext, activity, "Body", section)
        navigateToActivityDetails(
            eventHelper = eventHelper,
            imFrom = "Body",
            subSection = section,
            navController = navController,
            activityResponse = activity,
            levelContext = levelContext
        )
    }
}
