package level.game.utils.old_user_onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

// 0 shows the journey overview; otherwise the journey selection questions.
class OnboardingScreenLambda private constructor(
    private val switchId: Int,
    private val state: HomeScreenState,
    private val onEvent: (HomeScreenEvents) -> Unit,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * navController as the second argument gives switchId 0, the journey overview.
     */
    constructor(
        state: HomeScreenState,
        navController: NavHostController,
        onEvent: (HomeScreenEvents) -> Unit,
        eventHelper: EventHelper,
    ) : this(0, state, onEvent, eventHelper, navController)

    /**
     * navController as the last argument gives switchId 1, the journey selection questions.
     */
    constructor(
        state: HomeScreenState,
        onEvent: (HomeScreenEvents) -> Unit,
        eventHelper: EventHelper,
        navController: NavHostController,
    ) : this(1, state, onEvent, eventHelper, navController)

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, backStackEntry ->
            Content(backStackEntry)
        }
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        // Both branches look up the JourneyEdit entry the same way, once per destination entry.
        // getBackStackEntry throws when JourneyEdit isn't on the back stack; the catch turns that
        // into null, so imFrom is null outside an edit flow.
        val journeyEditEntry = remember(entry) {
            try {
                navController.getBackStackEntry<Screens.JourneyEdit>()
            } catch (ignored: Exception) {
                null
            }
        }
        val imFrom: Screens.JourneyEdit? = journeyEditEntry?.toRoute<Screens.JourneyEdit>()
        // Empty string when no JourneyEdit route exists. It still serves as a key for the effect
        // and onNavigate below.
        val imFromText = imFrom?.imFrom ?: ""

        when (switchId) {
            0 -> {
                val myJourneys = state.myJourneys
                // The effect restarts on a new myJourneys or when one of its inputs changes: it
                // sends a rating visit or a user without journeys to journey selection, and
                // requests the journeys while they are not loaded.
                LaunchedEffect(myJourneys, imFromText, navController, state, onEvent) {
                    JourneyOrRatingNav(imFromText, navController, state, onEvent)
                }
                // MyJourneyScreen is composed only once myJourneys is non-null. Until then only
                // the effect above runs.
                if (state.myJourneys != null) {
                    val back = remember(navController) { { navController.safePopBackStack(); Unit } }
                    val newJourney = remember(eventHelper, navController) {
                        {
                            eventHelper.buttonClickedEvent("New Journey", "My Journey")
                            navController.safeNavigate(Screens.JourneySelectionScreen(source = "My Journey"))
                        }
                    }
                    val journeyComplete = remember(navController) {
                        { journeyId: String ->
                            navController.safeNavigate(Screens.JourneyScreen(journeyId = journeyId, screenName = "My Journey"))
                        }
                    }
                    // A revisited journey (its goals were just saved by the card) opens in place of
                    // the journey-edit flow.
                    val revisit = remember(state, eventHelper, onEvent, navController) {
                        { journeyId: String, subGoalId: String ->
                            eventHelper.buttonClickedEvent("Revisit Journey", "My Journey", journeyId)
                            navController.popBackStack<Screens.JourneyEdit>(inclusive = true)
                            navController.safeNavigate(
                                Screens.JourneyScreen(journeyId = journeyId, subGoalId = subGoalId, screenName = "My Journey", shouldRefresh = true)
                            )
                        }
                    }
                    MyJourneyScreen(state, onEvent, back, newJourney, journeyComplete, revisit)
                }
            }

            else -> {
                // Read on every composition, not remembered, so a theme change reaches
                // JourneyChangeQuestions directly.
                val typography = MaterialTheme.typography
                val journeyGoals = state.journeyGoals
                // Keyed by state and onEvent only. Unlike the overview branch, a change in
                // imFromText does not restart this effect.
                LaunchedEffect(journeyGoals, state, onEvent) {
                    TagsAndQuestionCheck(state, onEvent)
                }
                val screenNumber = state.customiseScreenNum
                val coroutineScope = rememberCoroutineScope()
                // After the goals are saved the journey-edit flow closes on the new journey.
                val onFinish = remember(state, navController, imFromText) {
                    {
                        navController.popBackStack<Screens.JourneyEdit>(inclusive = true)
                        navController.safeNavigate(
                            Screens.JourneyScreen(subGoalId = state.selectedSubGoal ?: "", screenName = imFromText, shouldRefresh = true)
                        )
                        Unit
                    }
                }
                // The questions report selections as ids: a goal on screen 1, a sub-goal on
                // screen 2 (Start Journey sends the one already selected), "" once screen 3 shows.
                val onChange = remember(state, onEvent, screenNumber, onFinish) {
                    { id: String ->
                        when (screenNumber) {
                            1 -> {
                                val goal = state.journeyGoals?.data?.find { it.goalId == id }
                                if (goal != null) JourneyGoalClick(onEvent, goal).invoke()
                            }
                            2 -> {
                                if (id.isNotEmpty() && id == state.selectedSubGoal) {
                                    onEvent(HomeScreenEvents.OnCustomiseScreenChange(3))
                                } else {
                                    onEvent(HomeScreenEvents.OnSubGoalClicked(id))
                                }
                            }
                            else -> coroutineScope.launch { onboardingPersonaliseSave(onEvent, state, onFinish) }
                        }
                        Unit
                    }
                }
                // Back on screen 1 returns to My Journey; on later screens it steps one screen back.
                val returnToMyJourneys = remember(state, onEvent, navController) {
                    CustomiseScreenChangeAction(state, { navController.safePopBackStack() }, onEvent, screenNumber, 0)
                }
                JourneyChangeQuestions(
                    eventHelper, screenNumber, typography, onChange,
                    onFinish, state, { returnToMyJourneys.invoke() },
                )
            }
        }
    }
}
