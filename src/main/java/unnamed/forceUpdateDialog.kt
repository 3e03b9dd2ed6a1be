/*
 * Starts the in-app update flow through a prompt when the Today state demands a forced update.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.utils.InAppUpdateHelper

fun forceUpdateDialog(todayState: TodayScreenState, levelContext: LevelContext, inAppUpdateHelper: InAppUpdateHelper, launcher: ManagedActivityResultLauncher<*, *>, context: Context) {
  todayState.isNewUpdateAvailableData.forceUpdate
  if (todayState.isNewUpdateAvailableData.forceUpdate) {
    // The update prompt is held back while the consent dialog is showing, so the two never appear
    // together.
    if (!levelContext.showConsentDialog.value) {
      // The launcher is cast to the IntentSenderRequest launcher type that startUpdateFlow takes,
      // and the forced flag is passed through as is.
      @Suppress("UNCHECKED_CAST")
      levelContext.prompt({ inAppUpdateHelper.startUpdateFlow(launcher as ActivityResultLauncher<IntentSenderRequest>, todayState.isNewUpdateAvailableData.forceUpdate) }, true, {})
    }
  }
}
