/*
 * Click handler shared by two buttons: it calls resetStartTime on the click time and visibility
 * state, logs a click, then runs onClick. Mode 0 logs "Close"; any other mode logs "Affirmation
 * Text Category".
 */
package level.game.feature_affirmation.presentation

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class ButtonClickAction(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableLongState,
    private val visibleState: MutableState<Boolean>,
    private val mode: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Both branches run the same three steps in the same order; only the logged label differs.
        when (mode) {
            0 -> {
                resetStartTime(lastClickTime, visibleState)
                eventHelper.buttonClickedEvent("Close", "Affirmation")
                onClick()
            }
            else -> {
                resetStartTime(lastClickTime, visibleState)
                eventHelper.buttonClickedEvent("Affirmation Text Category", "Affirmation")
                onClick()
            }
        }
    }

}
