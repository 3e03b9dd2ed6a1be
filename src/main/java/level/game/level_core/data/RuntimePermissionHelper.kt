/*
 * Pairs a fixed list of runtime permissions with one launcher, so callers can check, ask about
 * rationale for and request them all together.
 */
package level.game.level_core.data

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class RuntimePermissionHelper(
    private val permissions: List<String>,
    private val launcher: ActivityResultLauncher<Array<String>>
) {

    fun arePermissionsGranted(context: Context): Boolean {
        // True only when every listed permission is granted; an empty list gives true.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun shouldShowRationale(context: Context): Boolean {
        return shouldShowRequestPermissionRationale(context, permissions)
    }

    fun requestPermissions() {
        // Any exception thrown by launch is caught and ignored, so a failed request reports
        // nothing to the caller.
        try {
            launcher.launch(permissions.toTypedArray())
        } catch (_: Exception) {

        }
    }
}
