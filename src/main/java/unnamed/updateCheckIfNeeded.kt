/*
 * Prompts for the update flow once a check has set the dialog state, unless the consent dialog is
 * up.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import level.game.level_core.components.LevelContext
import level.game.utils.InAppUpdateHelper

fun updateCheckIfNeeded(enableDisable: Boolean, inAppUpdateHelper: InAppUpdateHelper, levelContext: LevelContext, showUpdateDialog: MutableState<Boolean>, updateLauncher: ManagedActivityResultLauncher<*, *>) {
  // For example, with showUpdateDialog true, enableDisable false, an immediate update available
  // and no consent dialog, the prompt opens and the flow runs without forcing an immediate update.
  if (showUpdateDialog.value && (enableDisable || inAppUpdateHelper.immediateUpdateAvailable) && !levelContext.showConsentDialog.value) {
    levelContext.prompt({ inAppUpdateHelper.startUpdateFlow(updateLauncher as ActivityResultLauncher<IntentSenderRequest>, forceImmediate = enableDisable) }, true, {})
  }
}
