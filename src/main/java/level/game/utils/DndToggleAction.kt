/*
 * Serves as one callback object for two separate jobs, chosen by a branch number fixed at
 * construction. For branches 0 to 2, it reads a DND flag and an authentication flag from its two
 * arguments, logs a DND button click only for signed-in users, and then always forwards a DND
 * toggle event wrapping a SessionEventAction to that screen's view model. Any other branch draws
 * the premium push page inside the caller's composer. Each path needs a different set of the
 * nullable fields, so the constructor that built the object decides which path can run.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import level.game.feature_breathwork.presentation.BreathworkEvents
import level.game.feature_breathwork.presentation.BreathworkViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

// Branches 0-2 handle the DND toggle on the breathwork, sleep and meditation screens;
// branch 3 renders the premium push page.
class DndToggleAction private constructor(private val branch: Int) : (Any?, Any?) -> Any {

    /**
     * The caller must pass 0, 1 or 2 here, with a view model matching that branch (breathwork,
     * sleep or meditation); any other branch would reach the premium path with its fields unset
     * and fail at the non-null assertions.
     */
    constructor(
        branch: Int,
        context: Context,
        viewModel: ViewModel,
        levelContext: LevelContext,
        helper: EventHelper
    ) : this(branch) {
        this.context = context
        this.levelContext = levelContext
        this.viewModel = viewModel
        this.helper = helper
    }

    // changed is not used
    constructor(
        modifier: Modifier,
        text: String,
        navigateToPremium: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int
    ) : this(3) {
        // Always branch 3, so only the premium page path can run, and the context, view model and
        // helper stay null.
        this.modifier = modifier
        this.text = text
        this.navigateToPremium = navigateToPremium
        this.onDismiss = onDismiss
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (branch) {
            0 -> {
                // A non-Boolean argument makes these casts throw ClassCastException before any
                // event is logged or sent.
                val dndMode = p1 as Boolean
                val isAuthenticated = p2 as Boolean
                if (isAuthenticated) {
                    helper!!.buttonClickedEvent(
                        buttonId = "DND",
                        screenName = "Breathwork Player",
                        buttonName = if (dndMode) "On" else "Off"
                    )
                }
                (viewModel as BreathworkViewModel).onEvents(
                    BreathworkEvents.OnDndToggle(
                        dndMode,
                        SessionEventAction(isAuthenticated, levelContext!!, context!!, 0)
                    )
                )
                // Every path returns Unit, so the Any result carries no information.
                return Unit
            }

            // Same steps as branch 0 for the sleep series list, except that the SessionEventAction
            // code is 2 and the event takes the action before the flag.
            1 -> {
                val dndMode = p1 as Boolean
                val isAuthenticated = p2 as Boolean
                if (isAuthenticated) {
                    helper!!.buttonClickedEvent(
                        buttonId = "DND",
                        screenName = "Sleep Series List",
                        buttonName = if (dndMode) "On" else "Off"
                    )
                }
                (viewModel as SleepViewModel).onEvent(
                    SleepEvents.OnDndModeToggled(
                        SessionEventAction(isAuthenticated, levelContext!!, context!!, 2),
                        dndMode
                    )
                )
                return Unit
            }

            // Meditation player variant; the SessionEventAction code is 3, and the argument order
            // matches the sleep event.
            2 -> {
                val dndMode = p1 as Boolean
                val isAuthenticated = p2 as Boolean
                if (isAuthenticated) {
                    helper!!.buttonClickedEvent(
                        buttonId = "DND",
                        screenName = "Meditation Player",
                        buttonName = if (dndMode) "On" else "Off"
                    )
                }
                (viewModel as MeditationViewModel).onEvent(
                    MeditationScreenEvents.OnDndModeToggled(
                        SessionEventAction(isAuthenticated, levelContext!!, context!!, 3),
                        dndMode
                    )
                )
                return Unit
            }

            else -> {
                // Built fresh on every call from the fields set by the premium constructor; a null
                // there throws before anything is drawn.
                val content: @Composable () -> Unit = {
                    PremiumPushPage(
                        modifier = modifier!!,
                        buttontext = text!!,
                        onButtonClicked = navigateToPremium!!,
                        onCrossClicked = onDismiss!!,
                    )
                }
                // Runs the page with the composer handed in by the caller (p1); 1 forces recomposition.
                @Suppress("UNCHECKED_CAST")
                val composable = content as (Composer, Int) -> Unit
                composable(p1 as Composer, 1)
                return Unit
            }
        }
    }

    /**
     * These initializers run before any secondary constructor body, so the values assigned in the
     * constructors are not reset to null.
     */
    private var context: Context? = null
    private var levelContext: LevelContext? = null
    private var viewModel: ViewModel? = null
    private var helper: EventHelper? = null
    private var modifier: Modifier? = null
    private var text: String? = null
    private var navigateToPremium: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
}
