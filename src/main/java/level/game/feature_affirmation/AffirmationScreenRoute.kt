/*
 * Draws the affirmation screen for one navigation entry. It reads the typed route arguments, gets
 * an AffirmationViewModel and connects the screen's callbacks to navigation and to view-model
 * events. When the screen is first entered, a one-time effect asks the view model to load the
 * chosen affirmation along with its journey context. A second effect runs again each time the
 * state's goToJourney value changes, to handle moving on to the journey. The composable collects
 * the view model's state flow, so each new state redraws the scroll screen.
 */
package level.game.feature_affirmation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import android.graphics.Picture
import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationScrollScreen
import level.game.feature_affirmation.presentation.AffirmationViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.popBackStackToHomeOptions
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import unnamed.currentLevelContext

class AffirmationScreenRoute(
    private val navController: NavHostController,
    private val settingsParams: (Any) -> Any,
    private val eventHelper: EventHelper,
    private val showHeader: Boolean
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val levelContext = currentLevelContext()
        // The typed route is decoded from the entry's arguments, so a missing or mismatched
        // argument fails here, before anything is drawn.
        val affirmationParams =
            backStackEntry.toRoute<Screens.AffirmationScratchScreen>()

        val imFrom = affirmationParams.imFrom
        val subSection = affirmationParams.subSection
        // Missing journey values become empty strings, so the back callback below treats them as
        // "not in a journey" and just pops.
        val journeyId = affirmationParams.journeyId ?: ""
        val journeyName = affirmationParams.journeyName ?: ""
        val stageId = affirmationParams.stageId
        val activityId = affirmationParams.activityId
        val categoryId = affirmationParams.categoryId
        val affirmationId = affirmationParams.affirmationId
        val isLastJourney = affirmationParams.isLastJourney
        val subGoal = affirmationParams.subGoal
        val subGoalName = affirmationParams.subGoalName
        val isJourneyCompletedCall = affirmationParams.isJourneyCompletedCall

        // Share the view model with the parent graph's entry when it is on the back stack
        val parentRoute = backStackEntry.destination.parent?.route
        val javaClass: AffirmationViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // The parent entry is looked up once per back-stack entry, not on every recomposition.
            val parentEntry = remember(backStackEntry) {
                navController.getSafeBackStackEntry(parentRoute)
            }
            // If the parent entry cannot be found, the view model is scoped to this screen's own
            // entry, so its state is not shared.
            parentEntry?.let { hiltViewModel<AffirmationViewModel>(it) } ?: hiltViewModel()
        }

        // The State object itself is passed to the journey effect, so that effect reads the
        // current value rather than a snapshot.
        val state = javaClass.state.collectAsState()
        val context = LocalContext.current

        // Keyed on Unit, this runs only once while the screen stays in the composition;
        // recompositions do not reload the affirmation.
        LaunchedEffect(key1 = Unit) {
            // A non-numeric or empty affirmationId, such as "abc", becomes 0 here instead of
            // throwing.
            affirmationLoadEffect(
                javaClass,
                categoryId,
                affirmationId.toIntOrNull() ?: 0,
                stageId,
                journeyId,
                isJourneyCompletedCall,
                isLastJourney,
                journeyName,
                subGoal,
                subGoalName
            )
        }
        // This also runs on first composition, with the initial goToJourney value, and restarts
        // each time that value changes.
        LaunchedEffect(state.value.goToJourney) {
            affirmationJourneyEffect(
                journeyId,
                levelContext,
                navController,
                subGoal,
                imFrom,
                state
            )
        }

        // Each callback is wrapped in remember with its captured values as keys, so the same
        // lambda instance is reused until one of those values changes.
        AffirmationScrollScreen(
            showHeader,
            settingsParams,
            eventHelper,
            state.value,
            javaClass::onEvent,
            remember(journeyId, navController, subGoal, imFrom) {
                {
                    // Back from a journey stage returns to that journey; otherwise one step back.
                    if (journeyId.isNotBlank()) {
                        navController.safeNavigate(
                            Screens.JourneyScreen(journeyId = journeyId, subGoalId = subGoal, screenName = imFrom)
                        ) {
                            // Removing the whole affirmation parent graph means that pressing back
                            // on the journey screen does not return to this affirmation.
                            popUpTo<Screens.AffirmationParent> { inclusive = true }
                        }
                    } else {
                        // Outside a journey, this simply leaves the screen one step back.
                        navController.safePopBackStack()
                    }
                }
            },
            remember(navController) {
                { navController.safeNavigate(Screens.HomeScreen()) { navController.popBackStackToHomeOptions(this) } }
            },
            remember(
                levelContext,
                javaClass,
                imFrom,
                subSection,
                journeyId,
                journeyName,
                stageId,
                activityId,
                isLastJourney,
                subGoal,
                subGoalName,
                isJourneyCompletedCall
            ) {
                {
                    // The finished affirmation is reported with the route's values and counts
                    // toward the wrap-up.
                    javaClass.onEvent(
                        AffirmationEvents.OnAffirmationCompleted(
                            imFrom,
                            subSection,
                            journeyId,
                            journeyName,
                            stageId,
                            activityId,
                            isLastJourney,
                            subGoal,
                            subGoalName,
                            isJourneyCompletedCall
                        )
                    )
                    // The wrap-up count is raised right after the completion event is handed to
                    // the view model, whatever that event's outcome.
                    levelContext.incrementWrapUpCount(true)
                }
            },
            remember(javaClass, context) {
                { picture: Picture -> javaClass.onEvent(AffirmationEvents.OnShareImageClicked(context, picture)) }
            },
            remember(navController) {
                { navController.safeNavigate(Screens.AffirmationCategoryScreen) }
            },
            journeyId,
            journeyName,
            isLastJourney,
            stageId,
            subGoal,
            subGoalName,
            isJourneyCompletedCall
        )
    }
}
