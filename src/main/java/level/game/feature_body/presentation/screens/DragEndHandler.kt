/*
 * Acts as a two-argument callback whose branch is fixed by kind. It casts the captured first and
 * second values, and the call arguments p1 and p2, to the types that branch needs. Kind 0 forwards
 * a key and a list to a ComposableRouteContent under "Body". Kind 1 logs coach events and then
 * opens coach details. The remaining kinds treat p1 as a Composer and draw a planner composable.
 * Every branch returns Unit.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.utils.ComposableRouteContent

/**
 * Shared two-argument callback; [kind] selects which captured action runs.
 */
class DragEndHandler(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * Takes kind last and discards ignored, so the order differs from the primary constructor and
     * callers must match arguments by position.
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Each cast below throws ClassCastException if the caller passes values of other types for the
     * chosen kind. Kinds 2 and above never read p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val handler = first as ComposableRouteContent
                val userContext = second as LevelContext
                val key = p1 as String
                val value = p2 as List<*>
                handler.invoke("Body", key, value, userContext)
            }
            1 -> {
                val eventHelper = first as EventHelper
                val navController = second as NavHostController
                val coachId = p1 as String
                val coachName = p2 as String
                // Both events are tagged with coachName, while navigation uses coachId. Both
                // values are Strings, so if they are passed in the wrong order the casts still
                // succeed and the wrong values are used.
                eventHelper.buttonClickedEvent("Coach", "Body", coachName)
                eventHelper.pageVisitEvent("Coach Details", "Body", coachName)
                navController.safeNavigate(
                    Screens.CoachDetailsScreen(coachId, coachName, null, 12, false, true)
                )
            }
            2 -> {
                val onRetry = first as Function0<*>
                val typography = second as Typography
                val composer = p1 as Composer
                WorkoutPlannerLoadingScreen(onRetry, typography, composer, updateChangedFlags(1))
            }
            else -> {
                val typography = first as Typography
                val modifier = second as Modifier
                val composer = p1 as Composer
                WorkoutPlannerTitle(updateChangedFlags(1), typography, composer, modifier)
            }
        }
        return Unit
    }
}
