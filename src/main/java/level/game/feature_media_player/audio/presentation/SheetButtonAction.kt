/*
 * Logs a button click and updates visibleState. Variant 0 logs "Close" for the options sheet and
 * hides it. Any other variant logs "Timer" and toggles the state.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class SheetButtonAction(
    val eventHelper: EventHelper,
    val screenName: String,
    params: Map<*, *>,
    val visibleState: MutableState<Boolean>,
    val variant: Int,
) : () -> Unit {

    /**
     * Holds the map as Any. Each branch casts it to Map<String, String> before logging, so
     * non-string entries are not caught here.
     */
    val params: Any = params

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                eventHelper.buttonClickedEvent(
                    "Close",
                    "Activity Options Bottom Sheet",
                    screenName,
                    params as Map<String, String>
                )
                visibleState.value = false
            }
            else -> {
                eventHelper.buttonClickedEvent(
                    "Timer",
                    screenName,
                    extras = params as Map<String, String>
                )
                // Toggling means repeated taps alternately show and hide.
                visibleState.value = !(visibleState.value)
            }
        }
    }
}
