/*
 * Acts as a share callback: it logs a button-click event, then passes the picture and the mantra
 * state's current data to onShare.
 */
package level.game.feature_mantra_meditation.presentation

import android.graphics.Picture
import androidx.compose.runtime.MutableState
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class DigiMalaInsightShareHandler(
    val mantras: MutableState<MantraData?>,
    val onShare: (Picture, ActivityResponse) -> Unit,
    val eventHelper: EventHelper
) : (Picture, ActivityResponse) -> Unit {

    override fun invoke(picture: Picture, activity: ActivityResponse) {
        eventHelper.buttonClickedEvent("Share", "Digi Mala Insight Share", "Digi Mala Insight")
        // The event is logged before this check, so a click is still recorded when the state or
        // its data is null, though onShare isn't called.
        val data = mantras.value?.data
        if (data != null) {
            onShare(picture, data)
        }
    }
}
