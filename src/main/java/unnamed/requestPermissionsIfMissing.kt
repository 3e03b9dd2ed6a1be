/*
 * If enabled and the permissions are not granted, it shows the default prompt, whose confirm
 * action requests them.
 */
package unnamed

import android.content.Context
import level.game.level_core.components.LevelContext
import level.game.level_core.data.RuntimePermissionHelper

fun requestPermissionsIfMissing(enableDisable: Boolean, permissionHelper: RuntimePermissionHelper, context: Context, levelContext: LevelContext) {
  if (enableDisable && !permissionHelper.arePermissionsGranted(context)) {
    levelContext.showDefaultPrompt(true, { permissionHelper.requestPermissions() }, {})
  }
}
