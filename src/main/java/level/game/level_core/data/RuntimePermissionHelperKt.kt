/*
 * Builds a remembered permission helper for Compose and sends the result of a multi-permission
 * request to one of three callbacks. The launcher registered during composition hands each result
 * to onPermissionResult. That function calls the granted callback when everything was granted, and
 * otherwise uses the shared rationale check to choose between the rationale and denied callbacks.
 */
package level.game.level_core.data

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat

/**
 * The context must be an Activity because of the cast; the result is true if any one permission
 * warrants a rationale.
 */
internal fun shouldShowRequestPermissionRationale(context: Context, permissions: List<String>): Boolean {
    return permissions.any { permission ->
        ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)
    }
}

@Composable
fun rememberPermissionHelper(
    permissions: List<String>,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
    onShouldShowRationale: () -> Unit
): RuntimePermissionHelper {
    val context = LocalContext.current

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsResult ->
        onPermissionResult(
            onPermissionGranted,
            context,
            permissions,
            onShouldShowRationale,
            onPermissionDenied,
            permissionsResult
        )
    }

    // Remembered without keys, so the helper from the first composition keeps its original
    // permission list and launcher even if later compositions pass a different list.
    return remember {
        RuntimePermissionHelper(permissions, launcher)
    }
}

private fun onPermissionResult(
    onPermissionGranted: () -> Unit,
    context: Context,
    permissions: List<String>,
    onShouldShowRationale: () -> Unit,
    onPermissionDenied: () -> Unit,
    permissionsResult: Map<String, Boolean>
) {
    // An empty result map counts as granted only when nothing was requested.
    val allGranted = if (permissionsResult.isEmpty()) {
        permissions.isEmpty()
    } else {
        permissionsResult.all { it.value }
    }

    if (allGranted) {
        onPermissionGranted()
    } else {
        // Rationale is checked across all requested permissions, not only the denied ones.
        val shouldShow =
            shouldShowRequestPermissionRationale(context, permissions)
        if (shouldShow) {
            onShouldShowRationale()
        } else {
            onPermissionDenied()
        }
    }
}
