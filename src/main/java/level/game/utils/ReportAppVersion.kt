/*
 * Reads the installed version name through the helper's context and sends it to the event helper
 * as the "Version" user detail.
 */
package level.game.utils

import android.content.pm.PackageManager
import level.game.level_core.data.EventHelper

private suspend fun InAppUpdateHelper.reportAppVersion(
    eventHelper: EventHelper,
) {
    // A missing package and a null version name both end up as "", and nothing is reported in that
    // case.
    val appVersion = try {
        context.packageManager.getPackageInfo(
            context.packageName, 0
        ).versionName
    } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
        ""
    } ?: ""
    if (appVersion != "") {
        eventHelper.updateUserDetails(
            params = mapOf("Version" to appVersion),
            updateAll = false,
        )
    }
}
