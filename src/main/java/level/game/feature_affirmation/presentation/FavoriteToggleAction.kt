/*
 * Click handler for the favorite button. It calls resetStartTime on the timestamp and favorite
 * state, logs the click, shows a short toast and sends ToggleFavorite for the affirmation. Mode 0
 * uses the remove wording and any other value the add wording.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.data.EventHelper

class FavoriteToggleAction(
    private val eventHelper: EventHelper,
    private val context: Context,
    private val onEvent: (AffirmationEvents) -> Unit,
    private val affirmation: Affirmation,
    private val clickTimestamp: MutableLongState,
    private val favoriteState: MutableState<Boolean>,
    private val mode: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Both branches send the same ToggleFavorite event, so mode only picks the log label and
        // toast text. The caller must pass 0 when the affirmation is already a favorite, or the
        // message will not match what happens.
        when (mode) {
            0 -> {
                resetStartTime(clickTimestamp, favoriteState)
                eventHelper.buttonClickedEvent("Remove Favorite", "Affirmation")
                Toast.makeText(context, "Affirmation removed from favorites", Toast.LENGTH_SHORT).show()
                onEvent(AffirmationEvents.ToggleFavorite(affirmation))
            }
            else -> {
                resetStartTime(clickTimestamp, favoriteState)
                eventHelper.buttonClickedEvent("Add Favorite", "Affirmation")
                Toast.makeText(context, "Affirmation added to favorites", Toast.LENGTH_SHORT).show()
                onEvent(AffirmationEvents.ToggleFavorite(affirmation))
            }
        }
    }

}
