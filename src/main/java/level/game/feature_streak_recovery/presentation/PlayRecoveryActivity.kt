package level.game.feature_streak_recovery.presentation

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

/**
 * Opens the recovery activity offered on the streak recovery screen, tagged with where the user
 * stands in the recovery (next activity of the total).
 */
fun LevelContext.playRecoveryActivity(
    activity: ActivityResponse,
    state: RecoveryState,
    navController: NavHostController,
    eventHelper: EventHelper,
) {
    navigateToActivityDetails(
        eventHelper = eventHelper,
        imFrom = "Streak Recovery",
        subSection = "${state.completedActivities + 1}/${state.totalActivities}",
        navController = navController,
        activityResponse = activity,
        levelContext = this,
    )
}
