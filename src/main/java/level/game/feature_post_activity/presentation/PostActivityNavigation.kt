/*
 * Registers two post-activity destinations in the navigation graph. Each reads its typed route
 * from the back-stack entry and passes the route's fields to the screen composable, filling in
 * defaults for the nullable ones.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens

fun NavGraphBuilder.postActivityNavigation(
    navController: NavHostController,
    modifier: Modifier,
    levelContext: LevelContext
) {
    composable<Screens.PostActivityScreen> { navStack ->
        val route = navStack.toRoute<Screens.PostActivityScreen>()

        // Nullable route fields get defaults: subGoalId 0, isTrial false, exerciseType 0 and
        // fromScreen 30. The last two arguments are positional.
        PostActivityScreen(
            modifier,
            activityId = route.activityId,
            journeyId = route.journeyId,
            journeyStage =  route.journeyStage,
            subGoalId =  route.subGoalId ?: 0,
            sessionId = route.sessionId,
            stackId = route.stackId,
            navController = navController,
            isTrial =  route.isTrial ?: false,
            exerciseType =  route.exerciseType ?: 0,
            levelContext,
            route.fromScreen ?: 30
        )
    }
    composable<Screens.ExerciseStats> { navStack ->
        val route = navStack.toRoute<Screens.ExerciseStats>()
        // All arguments are positional, so their order must match ClinicalStats. showPostStats and
        // isTrial default to false, and trialJourneyId passes through unchanged.
        ClinicalStats(
            modifier,
            route.userExercise,
            navController,
            levelContext,
            route.showPostStats ?: false,
            route.isTrial ?: false,
            route.trialJourneyId
        )
    }
}
