/*
 * Builds the body of a Compose DisposableEffect for the video player. It registers a
 * LifecycleStateObserver that writes into lifecycleState and hides the status and navigation bars.
 * On disposal it unregisters that observer and then runs VideoPlayerScreenOnDispose with the same
 * insets controller.
 */
package level.game.feature_media_player.video.ui

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import level.game.level_core.extensions.findActivity

class SystemBarsDisposableEffect(

    private val context: Context,

    private val lifecycleOwner: LifecycleOwner,

    private val lifecycleState: MutableState<Lifecycle.Event>,

    ) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        val observer = LifecycleStateObserver(lifecycleState)

        // If no activity or window can be reached, the observer is never registered, the bars are
        // left as they are, and a no-op dispose result is returned.
        val activity = context.findActivity() ?: return VideoPlayerScreenNoOpOnDispose()

        val window = activity.window ?: return VideoPlayerScreenNoOpOnDispose()

        val controller = WindowInsetsControllerCompat(window, window.decorView)

        lifecycleOwner.lifecycle.addObserver(observer)

        controller.hide(WindowInsetsCompat.Type.statusBars())

        controller.hide(WindowInsetsCompat.Type.navigationBars())

        // Hidden bars can still be brought back for a while with a swipe from the screen edge.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val controllerDispose = VideoPlayerScreenOnDispose(controller)

        // Disposal reverses the setup: first the observer is removed, then the controller-side
        // cleanup runs.
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            controllerDispose.dispose()
        }

    }

}
