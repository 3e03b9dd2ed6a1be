/*
 * When the Today state asks for the permission dialog, it first resets that flag through the
 * callback, then either asks again or sends the user to settings.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.RuntimePermissionHelper

fun permissionRequestFlow(todayState: TodayScreenState, setShowRequestDialog: () -> Unit, getRequestCount: () -> Int, context: Context, permissionHelper: RuntimePermissionHelper) {
  if (todayState.showRequestDialog) {
    setShowRequestDialog()
    // With a count of 2 or more, it opens the app's system details page; with 0 or 1, it asks for
    // the permissions again.
    if (getRequestCount() >= 2) {
      val uri: Uri = Uri.fromParts("package", context.packageName, null)
      context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
    } else {
      permissionHelper.requestPermissions()
    }
  }
}
