/*
 * Builds, updates and disposes Media3 PlayerView views around one ExoPlayer held by the factory,
 * with kind choosing the action. The Context kinds each create a new PlayerView attached to that
 * player with its controller turned off, and differ in resize mode, layout params, background and
 * screen-on flag. One kind reconfigures a PlayerView it is given. The two DisposableEffectScope
 * kinds return dispose results tied to the player, and one of them releases it, after which the
 * player should not be used by the other kinds.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import level.game.feature_onboarding.presentation.DfadPlayerDisposable

class VideoPlayerViewFactory(
    @JvmField val player: ExoPlayer,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every view a factory creates or updates shares the one player passed at construction.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val ctx = p1 as Context
            val sentinel = sentinel
            // Creates a view with resize mode 4 and no explicit layout params.
            PlayerView(ctx).apply {
                this.player = this@VideoPlayerViewFactory.player
                useController = false
                resizeMode = 4
            }
        }
        1 -> {
            val androidView = p1 as DisposableEffectScope
            // The scope is only cast, not used; the result comes from DfadPlayerDisposable built
            // on the player.
            DfadPlayerDisposable(player)
        }
        2 -> {
            val playerView = p1 as Context
            PlayerView(playerView).apply {
                this.player = this@VideoPlayerViewFactory.player
                useController = false
                // Fills the parent through FrameLayout params and leaves the resize mode at the
                // view's default.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
        3 -> {
            val ctx = p1 as Context
            // Full-screen variant: black background, resize mode 0, and keepScreenOn so the
            // display stays on while this view is attached.
            PlayerView(ctx).apply {
                this.player = this@VideoPlayerViewFactory.player
                useController = false
                setBackgroundColor(Color.Black.toArgb())
                resizeMode = 0
                keepScreenOn = true
            }
        }
        4 -> {
            // Applies the same settings as kind 3 to an existing view; its layoutParams must
            // already be set, or reading them throws NullPointerException.
            val playerView = p1 as PlayerView
            playerView.player = player
            playerView.resizeMode = 0
            playerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.keepScreenOn = true
            kotlin.Unit
        }
        5 -> {
            val androidView = p1 as DisposableEffectScope
            // When the effect leaves composition the player is released.
            androidView.onDispose { player.release() }
        }
        else -> {
            val playerView = p1 as Context
            // Same settings as kind 0, with the player assigned last.
            PlayerView(playerView).apply {
                useController = false
                resizeMode = 4
                this.player = this@VideoPlayerViewFactory.player
            }
        }
    }
}
