/*
 * Runs the view model's update check, then relays helper actions into updateState.
 */
package level.game

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.utils.InAppUpdateHelper

suspend fun runUpdateCheck(

    model: TodayViewModel,

    helper: InAppUpdateHelper,

    updateState: MutableState<Boolean>

) {

    model.checkForUpdate()



    // Dispatching runs on the IO dispatcher, and this call suspends until it returns.
    withContext(Dispatchers.IO) {

        helper.dispatchStateAction(updateState)

    }



}
