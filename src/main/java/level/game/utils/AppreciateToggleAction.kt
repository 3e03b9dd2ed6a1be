/*
 * Turns an Appreciate or Unappreciate press into two steps: an analytics click event, then a Hall
 * of Fame view-model event for the user currently held in hallOfFameScreenState. Because it is a
 * () -> Unit, it can be passed directly as a click handler.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_hall_of_fame.presentation.HallOfFameEvents
import level.game.feature_hall_of_fame.presentation.HallOfFameState
import level.game.feature_hall_of_fame.presentation.HallOfFameViewModel
import level.game.level_core.data.EventHelper

class AppreciateToggleAction(
    val eventHelper: EventHelper,
    val hallOfFameViewModel: HallOfFameViewModel,
    val context: Context,
    val hallOfFameScreenState: MutableState<HallOfFameState>,
    val caseNumber: Int
) : () -> Unit {

    override fun invoke() {
        // caseNumber 0 appreciates; every other value, including negatives, unappreciates.
        when (caseNumber) {
            0 -> {

                eventHelper.buttonClickedEvent( "Appreciate User", "Other User's Profile" )
                // If userDetails, userData or uuid is null, the safe-call chain yields null, and
                // toString() on it sends the text "null" as the id.
                hallOfFameViewModel.onEvents(HallOfFameEvents.AppreciateUser(hallOfFameScreenState.value.userDetails?.userData?.uuid.toString(),context))

            }
            else -> {

                eventHelper.buttonClickedEvent( "Unappreciate User", "Other User's Profile" )
                hallOfFameViewModel.onEvents(HallOfFameEvents.UnAppreciate(hallOfFameScreenState.value.userDetails?.userData?.uuid.toString(),context))

            }
        }

    }
}
