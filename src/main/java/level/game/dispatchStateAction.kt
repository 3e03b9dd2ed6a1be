/*
 * Relays the helper's dispatched actions into a Compose flag, setting it true on
 * DownloadCompleted; UpdateAvailable actions are ignored.
 */
package level.game

import androidx.compose.runtime.MutableState
import level.game.utils.InAppUpdateHelper

suspend fun InAppUpdateHelper.dispatchStateAction(

    updateState: MutableState<Boolean>

) {

    dispatch { action ->

        when (action) {

            InAppUpdateHelper.Action.DownloadCompleted -> {

                updateState.value = true

            }

            is InAppUpdateHelper.Action.UpdateAvailable -> {}

        }

    }

}
