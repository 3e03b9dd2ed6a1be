/*
 * Draws one of two planner transition screens chosen by case; any other value draws nothing. Each
 * screen calls a NavigationAction2 with a fixed mode when it finishes. The action is remembered
 * per nav controller, so recompositions reuse it.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

@Composable
fun AnimatedContentScope.WorkoutPlannerComposable(
    case: Int,
    navController: NavHostController,
    eventHelper: EventHelper,
    backStackEntry: NavBackStackEntry,
) {
    when(case){
        0->{
            // Keyed on Unit, so the visit is logged once per entry into composition rather than on
            // every recomposition.
            LaunchedEffect(Unit) {
                trackWorkoutPlannerLoaderVisit(eventHelper)
            }

            val onNext = remember(navController) { NavigationAction2(navController, 14) }
            WorkoutPlannerLoadingScreen(
                onComplete = { onNext.invoke() }
            )
        }
        1->{
            // The imFrom value is decoded from the back-stack entry's typed route, so the entry
            // must belong to this route.
            val route = backStackEntry.toRoute<Screens.WorkoutPlannerProfileUpdateDone>()

            val onNext = remember(navController) { NavigationAction2(navController, 2) }
            WorkoutPlannerProfileUpdateDoneScreen(
                onAnimationCompleted = { onNext.invoke() } ,
                eventHelper = eventHelper ,
                imFrom = route.imFrom
            )
        }
    }
}
