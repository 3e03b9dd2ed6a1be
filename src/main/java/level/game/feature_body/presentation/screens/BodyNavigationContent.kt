/*
 * Composes the Body section's main screen inside a navigation destination and wires
 * BodySectionViewModel state into BodyMainScreen. invoke collects the main-screen and planner
 * flows, starts the premium-aware initial load once, and attaches a lifecycle observer tied to the
 * current lifecycle owner. While either flow reports loading, only a full-screen loader is shown.
 * Otherwise a set of remembered click handlers is built, each from constructor dependencies and an
 * integer selector, and passed with the current state into BodyMainScreen.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_astro.presentation.ScreenStateAction
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.utils.MeditationNavigationHandler
import level.game.utils.NavigationEventAction
import unnamed.currentLevelContext

/**
 * Handles the navigation content for the Body section composable.
 */
class BodyNavigationContent(
    private val viewModel: BodySectionViewModel,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val callbacks: (String) -> Any?,
    private val workoutCallbacks: (Any?, Any?, Any?, Any?) -> Any?,
    private val onFirstAction: NavigationEventAction,
    private val onSecondAction: NavigationEventAction,
    private val dataCallbacks: MeditationNavigationHandler,
    private val paddingDp: Float,
    private val settingsState: (String) -> Any?,
    private val isEnabled: Boolean
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // These State wrappers make each flow emission recompose this function, and the same State
        // objects also serve as keys for the lifecycle effect and the planner action below.
        val screenState = viewModel.mainScreenFlow.collectAsState()
        val plannerSetupState = viewModel.plannerFlow.collectAsState()
        val levelContext = currentLevelContext()
        // Premium here covers both paid and free-trial-subscribed users.
        val isInitialPremium = levelContext.userType.value == LevelUserType.PREMIUM ||
            levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED

        // Because the key is Unit, the load runs once per entry into composition; if the user type
        // changes later, isInitialPremium is recomputed but nothing is reloaded.
        LaunchedEffect(Unit) { setPremiumUserAndLoadMainScreen(viewModel, isInitialPremium) }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembering the effect gives DisposableEffect the same lambda across recompositions; a
        // new observer is built only when one of these keys changes, and the effect restarts only
        // when lifecycleOwner changes.
        val lifecycleEffect = remember(screenState, viewModel, lifecycleOwner) {
            LifecycleObserverEffect(lifecycleOwner, viewModel, screenState)
        }
        DisposableEffect(lifecycleOwner, effect = lifecycleEffect)

        // Both flows must finish loading before the screen renders, so a slow planner load keeps
        // the whole section behind the loader.
        if (plannerSetupState.value.isLoading || screenState.value.isLoading) {
            FullScreenLoader()
        } else {
            // Each handler is remembered against the dependencies it captures, so BodyMainScreen
            // gets stable instances that are rebuilt only when those inputs change.
            val onItemClick = remember(levelContext, eventHelper, navController) {
                ActivityClickHandler2(eventHelper, navController, levelContext)
            }
            val onBodyPartClick = remember(callbacks) { BodySectionCallback(callbacks, 4) }
            val onWorkoutClick = remember(workoutCallbacks, levelContext) {
                BodyScreenCallback(0, workoutCallbacks, levelContext)
            }
            // Selector 5 falls through to ScreenClickHandler's else branch: a category such as
            // "Yoga" logs a Technique click and a page visit, then navigates to
            // WorkoutCategoryDetails("Yoga").
            val onTechniqueClick = remember(eventHelper, navController) {
                ScreenClickHandler(5, eventHelper, navController)
            }
            val onCtaBannerClick = remember(navController) { NavigationAction2(navController, 17) }
            val onInitialLoadComplete = remember(onFirstAction) { BodyScreenAction(onFirstAction, 1) }
            val onWeeklyChallengeClick = remember(onSecondAction) { BodyScreenAction(onSecondAction, 2) }
            val onGoalClick = remember(eventHelper, navController) {
                BodyScreenCallback(1, eventHelper, navController)
            }
            val onStartPlanner = remember(eventHelper, navController) {
                NavigationEventAction(eventHelper, navController, 0)
            }
            val onPlannerDateSelect = remember(viewModel) { BodySectionCallback(viewModel, 3) }
            val onUnlockReward = remember(navController) { NavigationAction2(navController, 16) }
            val onWeekChanged = remember(eventHelper, navController) {
                NavigationEventAction(eventHelper, navController, 7)
            }
            val onPlannerDayAction = remember(
                levelContext, screenState, eventHelper, plannerSetupState, navController, viewModel
            ) {
                ScreenStateAction(
                    levelContext, eventHelper, navController, viewModel, screenState, plannerSetupState, 2, false
                )
            }
            val onPlannerDateSelectAction = remember(eventHelper, navController) {
                NavigationEventAction(eventHelper, navController, 8)
            }

            // Arguments are positional and must match BodyMainScreen's parameter order;
            // viewModel::onEvent lets the screen send events straight to the view model.
            BodyMainScreen(
                eventHelper,
                onItemClick,
                onBodyPartClick,
                onWorkoutClick,
                onTechniqueClick,
                onCtaBannerClick,
                onInitialLoadComplete,
                onWeeklyChallengeClick,
                screenState.value,
                viewModel::onEvent,
                dataCallbacks,
                viewModel.favouriteStates,
                paddingDp,
                onGoalClick,
                onStartPlanner,
                onPlannerDateSelect,
                settingsState,
                isEnabled,
                onUnlockReward,
                onWeekChanged,
                onPlannerDayAction,
                onPlannerDateSelectAction
            )
        }
    }
}
