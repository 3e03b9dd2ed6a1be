/*
 * Handles a rating submit tap: a positive rating clears focus and sends a RatingSubmit event,
 * logging a button click only on the journey completion screen, while zero or a negative rating
 * shows a toast instead.
 */
package level.game.feature_journey.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.focus.FocusManager
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.data.EventHelper

class RatingSubmitAction(private val rating: Int, private val screenName: String, private val eventHelper: EventHelper, private val focusManager: FocusManager, private val onEvent: (JourneyEvent) -> Unit, private val id: Int, private val contentType: Int, private val index: Int, private val context: Context) :
    () -> Unit {
    override fun invoke() {
        if (rating > 0) {
            if(screenName == "Journey Completion"){
                eventHelper.buttonClickedEvent("Submit", "Journey Rating")
            }
            focusManager.clearFocus()
            onEvent(JourneyEvent.RatingSubmit(id, contentType, index))
        } else {
            // contentType 0 names the item a meditation and any other value a series, e.g. 2 gives
            // "Please rate the series".
            val contextText = if (contentType == 0) "meditation" else "series"
            Toast.makeText(context, "Please rate the $contextText", Toast.LENGTH_SHORT).show()
        }
    }
}
