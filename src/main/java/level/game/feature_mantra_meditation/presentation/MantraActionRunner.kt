/*
 * Runs one of three no-argument actions chosen by variant, with first and second cast to the
 * inputs that branch expects. Variant 0 checks permissions against a context. Variant 1 logs a
 * close click and hides a visible flag. Every other variant runs a supplied action and then logs a
 * payment page visit.
 */
package level.game.feature_mantra_meditation.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import level.game.level_core.data.EventHelper

class MantraActionRunner(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val permissions = first as List<String>
                val context = second as Context
                // Calls ContextCompat.checkSelfPermission for each permission in list order and discards every
                // result.
                for (permission in permissions) {
                    ContextCompat.checkSelfPermission(context, permission)
                }
            }

            1 -> {
                val eventHelper = first as EventHelper
                val visible = second as MutableState<Boolean>
                eventHelper.buttonClickedEvent(
                    "Close",
                    "Digi Mala Insight Share",
                    "Digi Mala Insight"
                )
                // The flag is cleared only after the click event is logged, and the write notifies
                // Compose readers of visible.
                visible.value = false
            }

            else -> {
                val action = first as Function0<*>
                val eventHelper = second as EventHelper
                // The action runs before the page visit is logged, so an exception thrown by the
                // action means no event is sent.
                action.invoke()
                eventHelper.pageVisitEvent(
                    "Payment",
                    "Digi Mala"
                )
            }
        }
    }
}
