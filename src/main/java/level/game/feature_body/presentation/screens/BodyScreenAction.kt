/*
 * Packs several small callbacks into one zero-argument function. The branch number chosen at
 * construction decides how the single target is cast and used when invoke runs. Some branches
 * return a value (a Boolean, a Float or a new MutableState), while others fire a side effect and
 * return Unit. A branch paired with a target of another type fails the cast with
 * ClassCastException.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.level_core.data.EventHelper
import level.game.utils.NavigationEventAction

class BodyScreenAction(
    private val target: Any?,
    private val branch: Int
) : kotlin.Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (this.branch) {
            0 -> {
                val scrollState = target as LazyListState
                // True once the list has moved past its first item or is scrolled more than 200
                // pixels into it; e.g. index 0 at offset 150 gives false, and index 1 at offset 0
                // gives true.
                scrollState.firstVisibleItemIndex != 0 || scrollState.firstVisibleItemScrollOffset > 200
            }

            1 -> {
                (target as NavigationEventAction).invoke()
                Unit
            }

            2 -> {
                (target as NavigationEventAction).invoke()
                Unit
            }

            3 -> {
                (target as EventHelper).buttonClickedEvent(
                    "Deny",
                    "Workout Details",
                    "Body",
                )
                Unit
            }

            4 -> {
                (target as State<Float>).value / 100f
            }

            5 -> {
                (target as Float).toFloat()
            }

            6 -> {
                mutableStateOf(target as String)
            }

            7 -> {
                (target as WorkoutSeriesScreenState).completedSeriesPercent
            }

            else -> {
                val context = target as Context
                Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).apply {
                    // Required because the Context need not be an Activity, and starting an
                    // activity from a non-Activity context needs a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
                Unit
            }
        }
}
