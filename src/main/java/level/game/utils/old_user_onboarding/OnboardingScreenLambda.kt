package level.game.utils.old_user_onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.contextmenu.internal.o
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.q1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.feature_astro.presentation.NavControllerArgAction
import level.game.feature_free_trial.presentation.EventHelperNavAction
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.MyJourneyResponse
import level.game.utils.NavControllerAction
import unnamed.LocalLevelContext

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
        val empty = Composer.Empty
        // Both branches look up the JourneyEdit entry the same way. The lookup is redone only when
        // composer.M(entry) returns true or nothing is remembered yet.
        val imFrom: Screens.JourneyEdit? = when (switchId) {
            0 -> {
                val entryChanged = composer.M(entry)
                var editEntry = composer.rememberedValue()
                if (entryChanged || editEntry === empty) {
                    editEntry = null
                    // getBackStackEntry throws when JourneyEdit isn't on the back stack. The catch
                    // turns that into null, so imFrom is null outside an edit flow.
                    try {
                        editEntry = navController.getBackStackEntry<Screens.JourneyEdit>()
                    } catch (ignored: Exception) {}
                    // Null is remembered as well, so a missing entry isn't searched for again
                    // until the check above reports a change.
                    composer.updateRememberedValue(editEntry)
                }
                val journeyEditEntry = editEntry as NavBackStackEntry?
                if (journeyEditEntry != null) journeyEditEntry.toRoute<Screens.JourneyEdit>() else null
            }

            else -> {
                val entryChanged = composer.M(entry)
                var editEntry = composer.rememberedValue()
                if (entryChanged || editEntry === empty) {
                    editEntry = null
                    try {
                        editEntry = navController.getBackStackEntry<Screens.JourneyEdit>()
                    } catch (ignored: Exception) {}
                    composer.updateRememberedValue(editEntry)
                }
                val journeyEditEntry = editEntry as NavBackStackEntry?
                if (journeyEditEntry != null) journeyEditEntry.toRoute<Screens.JourneyEdit>() else null
            }
        }
        // Empty string when no JourneyEdit route exists. It still serves as a key for the effect
        // and onNavigate below.
        val imFromText = imFrom?.imFrom ?: ""
        val levelContext = composer.consume(LocalLevelContext) as LevelContext

        when (switchId) {
            0 -> {
                val myJourneys = state.myJourneys
                // The effect block is rebuilt when imFromText, navController, state or onEvent
                // flags a change, or nothing is stored. Otherwise the remembered block is reused.
                val keysChanged = composer.M(imFromText) or composer.A(navController) or composer.A(state)
                val effectChanged = keysChanged or composer.M(onEvent)
                val cachedEffect = composer.rememberedValue()
                val function: suspend CoroutineScope.() -> Unit
                if (effectChanged || cachedEffect === empty) {
                    function = OldOnboardingNavEffectState(imFromText, navController, state, onEvent)
                    composer.updateRememberedValue(function)
                } else {
                    function = cachedEffect as suspend CoroutineScope.() -> Unit
                }
                val companion = MyJourneyResponse.Companion
                // A rebuilt block is a new instance, so the effect restarts on a new block as well
                // as on a new myJourneys.
                LaunchedEffect(myJourneys, function)
                // MyJourneyScreen is composed only once myJourneys is non-null. Until then only
                // the effect above runs.
                if (state.myJourneys == null) {
                    composer.N(-1030001800)
                } else {
                    composer.N(-1030001799)
                    // Each callback below is rebuilt and stored when one of its inputs flags a
                    // change or no value is stored, otherwise reused. Remembered slots are read in
                    // a fixed order, so adding, removing or reordering one shifts the rest.
                    val chatKeysChanged = composer.A(navController)
                    var cached = composer.rememberedValue()
                    val chat: Function0<Unit>
                    if (chatKeysChanged || cached === empty) {
                        // Same NavControllerAction class as returnToMyJourneys further down,
                        // differing only in the trailing 15 versus 14.
                        chat = NavControllerAction(navController, 15)
                        composer.updateRememberedValue(chat)
                    } else {
                        chat = cached as Function0<Unit>
                    }
                    val trophy: Function0<Unit>
                    val trophyKeysChanged = composer.A(eventHelper) or composer.A(navController)
                    cached = composer.rememberedValue()
                    if (trophyKeysChanged || cached === empty) {
                        trophy = EventHelperNavAction(eventHelper, navController, 5)
                        composer.updateRememberedValue(trophy)
                    } else {
                        trophy = cached as Function0<Unit>
                    }
                    val home: (Any?) -> Unit
                    val homeKeysChanged = composer.A(navController)
                    cached = composer.rememberedValue()
                    if (homeKeysChanged || cached === empty) {
                        home = NavControllerArgAction(navController, 15)
                        composer.updateRememberedValue(home)
                    } else {
                        home = cached as (Any?) -> Unit
                    }
                    val hamburger: (Any?, Any?) -> Unit
                    // hamburger has the widest key set. A change in levelContext, state,
                    // eventHelper, onEvent or navController rebuilds it.
                    val hamburgerKeysChanged = composer.A(levelContext) or composer.A(state) or composer.A(eventHelper) or
                            composer.M(onEvent) or composer.A(navController)
                    cached = composer.rememberedValue()
                    if (hamburgerKeysChanged || cached === empty) {
                        hamburger = o(levelContext, state, eventHelper, onEvent, navController, 13)
                        composer.updateRememberedValue(hamburger)
                    } else {
                        hamburger = cached as (Any?, Any?) -> Unit
                    }
                    MyJourneyScreen(state, onEvent, chat, trophy, home, hamburger, composer, 0)
                }
                composer.H()
            }

            else -> {
                // Read on every composition, not remembered, so a theme change reaches
                // JourneyChangeQuestions directly.
                val typography = MaterialTheme.typography
                val journeyGoals = state.journeyGoals
                val stateChanged = composer.A(state)
                val effectChanged = stateChanged or composer.M(onEvent)
                val cachedEffect = composer.rememberedValue()
                val function: suspend CoroutineScope.() -> Unit
                if (effectChanged || cachedEffect === empty) {
                    // Keyed by state and onEvent only. Unlike the overview branch, a change in
                    // imFromText does not restart this effect.
                    function = OldOnboardingNavEffectSecond(state, onEvent)
                    composer.updateRememberedValue(function)
                } else {
                    function = cachedEffect as suspend CoroutineScope.() -> Unit
                }
                val companion = GoalResponse.Companion
                // Restarts when journeyGoals changes or when the block above was rebuilt.
                LaunchedEffect(journeyGoals, function)
                val screenNumber = state.currentScreenNumber
                val stateOrEventChanged = composer.A(state) or composer.M(onEvent)
                val contextChanged = stateOrEventChanged or composer.A(levelContext)
                val controllerChanged = composer.A(navController)
                // imFromText is passed into q1_2 together with state, onEvent, levelContext and
                // navController, so any of them changing must rebuild onNavigate.
                val navigateKeysChanged = contextChanged or controllerChanged or composer.M(imFromText)
                var cached = composer.rememberedValue()
                val onNavigate: Function0<Unit>
                if (navigateKeysChanged || cached === empty) {
                    onNavigate = q1_2(state, onEvent, levelContext, navController, imFromText, 23)
                    composer.updateRememberedValue(onNavigate)
                } else {
                    onNavigate = cached as Function0<Unit>
                }
                val returnToMyJourneys: Function0<Unit>
                val returnKeysChanged = composer.A(navController)
                cached = composer.rememberedValue()
                if (returnKeysChanged || cached === empty) {
                    returnToMyJourneys = NavControllerAction(navController, 14)
                    composer.updateRememberedValue(returnToMyJourneys)
                } else {
                    returnToMyJourneys = cached as Function0<Unit>
                }
                JourneyChangeQuestions(
                    eventHelper, screenNumber, typography, onEvent,
                    onNavigate, state, returnToMyJourneys,
                )
            }
        }
    }
}
