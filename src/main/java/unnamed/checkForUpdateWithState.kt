/*
 * Runs the helper's update check and stores each reported result in the dialog-visibility state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import level.game.utils.InAppUpdateHelper

suspend fun checkForUpdateWithState(inAppUpdateHelper: InAppUpdateHelper, showUpdateDialog: MutableState<Boolean>) {
  inAppUpdateHelper.checkForUpdate { showUpdateDialog.value = it }
}
