/*
 * Compose helpers for the affirmation screen: an effect body that ties a WidgetInstalledObserver
 * to a lifecycle, and a result callback for notification permission requests that hides the
 * rationale, may open notification settings, then runs the pending action.
 */
package level.game.feature_post_activity.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import level.game.level_core.components.LevelContext

internal fun affirmationLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    levelContext: LevelContext,
    state: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    // (AffirmationLifecycleObserver, named nowhere else, is this package's WidgetInstalledObserver: same
    // arguments, the resume check of the affirmation screen.)
    val observer = WidgetInstalledObserver(context, levelContext, state)
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose {
        // Removing the observer on dispose stops it from outliving the composition; each new run
        // of the effect adds a fresh one.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * The pending action runs whether or not permission was granted, and is then set to null so a
 * later result doesn't repeat it.
 */
internal fun notificationPermissionResult(
    activity: Activity?,
    context: Context,
    isRationaleVisible: MutableState<Boolean>,
    pendingAction: MutableState<(() -> Unit)?>,
): (Boolean) -> Unit = { isGranted ->
    isRationaleVisible.value = false
    // Permanently denied: the system dialog won't show again, so open the app's notification settings
    if (!isGranted && Build.VERSION.SDK_INT >= 33 && activity != null &&
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
    ) {
        // Exceptions from the Activity cast or from startActivity are caught and ignored, so the
        // pending action below still runs.
        try {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("android.provider.extra.APP_PACKAGE", (context as Activity).packageName)
            (context as Activity).startActivity(intent)
        } catch (e: Exception) {
        }
    }
    pendingAction.value?.invoke()
    pendingAction.value = null
}
