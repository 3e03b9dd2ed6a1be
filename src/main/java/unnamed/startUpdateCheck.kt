/*
 * Runs the update check on the IO dispatcher in a new coroutine scope, so this returns before the
 * result arrives.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import level.game.utils.InAppUpdateHelper

fun startUpdateCheck(inAppUpdateHelper: InAppUpdateHelper, showUpdateDialog: MutableState<Boolean>) {
  // The scope is not tied to any lifecycle, so the check keeps running after the caller goes away.
  CoroutineScope(Dispatchers.IO).launch {
    checkForUpdateWithState(inAppUpdateHelper, showUpdateDialog)
  }.start()
}
