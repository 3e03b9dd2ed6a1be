/*
 * Builds the platform views the audio player screen needs and routes screen callbacks into the
 * AudioViewModel, all through one Function1 whose kind field picks the behaviour. Kind 0 creates a
 * cast route button and, as a side effect, sets up the view model's cast context, cast player,
 * session listener and route discovery, while kind 1 returns the view model's existing player
 * view. The other kinds forward a UIEvents value, or wrap a speed string, into onAudioUiEvents. A
 * file-level variable shares the registered cast session listener across every callback instance.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.media3.cast.CastPlayer
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import level.game.level_core.helpers.CastMediaHelper

/**
 * Shared by all AudioViewModelCallback instances. Each kind-0 call removes the listener stored
 * here before adding its own, so repeated button creation does not pile up listeners registered
 * from this file.
 */
private var registeredSessionListener: AudioViewModelSessionManagerListener? = null

class AudioViewModelCallback(
    val viewModel: AudioViewModel,
    val kind: Int
) : Function1<Any, Any> {
    /**
     * Dispatch rests only on kind, and arg is cast to the type that branch expects, so a
     * mismatched argument throws ClassCastException. Any kind outside 0–5, for example 9, falls
     * through to invoke6.
     */
    override fun invoke(arg: Any) =
        when (kind) {
            0 -> {
                invoke0(arg as Context)
            }
            1 -> {
                invoke1(arg as Context)
            }
            2 -> {
                invoke2(arg as UIEvents)
            }
            3 -> {
                invoke3(arg as UIEvents)
            }
            4 -> {
                invoke4(arg as UIEvents)
            }
            5 -> {
                invoke5(arg as String)
            }
            else -> {
                invoke6(arg as UIEvents)
            }
        }

    private fun invoke0(context: Context): MediaRouteButton {
        val button = MediaRouteButton(context)
        // Extra cast parameters are computed from the current URL and capability before any cast
        // setup, so they are set even if the cast calls below throw.
        viewModel.extraParams = CastMediaHelper.buildExtraParams(
            mediaUrl = viewModel.currentPlayingActivityUrl,
            qualityVariant = viewModel.castCapability
        )
        val appContext =  context.getApplicationContext()
        // A failure anywhere in this block still leaves the route button set up and returned by
        // the second block.
        try {
            viewModel.castContext = CastContext.getSharedInstance(appContext)
            viewModel.castPlayer = CastPlayer(viewModel.castContext!!).apply {
                addListener(viewModel.castPlayerListener)
            }
            viewModel.castContext?.getSessionManager()?.let { manager ->
                registeredSessionListener?.let { manager.removeSessionManagerListener(it, CastSession::class.java) }
                val listener = AudioViewModelSessionManagerListener(viewModel)
                manager.addSessionManagerListener(listener, CastSession::class.java)
                registeredSessionListener = listener
            }
        }
        catch ( e: Exception) {
        }
        val routeAppContext =  context.getApplicationContext()
        try {
            CastButtonFactory.setUpMediaRouteButton(routeAppContext, button)
            // The selector limits the button and discovery to cast routes in the category built
            // from the fixed string.
            val routeSelector = MediaRouteSelector.Builder().apply {
                addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))
            }.build()
            button.setRouteSelector(routeSelector)
            val router = MediaRouter.getInstance(routeAppContext)
            // The callback overrides nothing; registering it with the discovery and active-scan
            // flags is what makes the router search for matching routes.
            viewModel.routeDiscoveryCallback = object : MediaRouter.Callback() {}
            router.addCallback(routeSelector, viewModel.routeDiscoveryCallback!!, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY or
                        MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        }
        catch ( e: Exception) {
        }
        return button
    }

    /**
     * Ignores the context and requires playerView to be set first, since the !! throws
     * NullPointerException when it is null.
     */
    private fun invoke1(context: Context): PlayerView =
        viewModel.playerView!!

    private fun invoke2(event: UIEvents) {
        viewModel.onAudioUiEvents(event)
    }

    private fun invoke3(event: UIEvents) {
        viewModel.onAudioUiEvents(event)
    }

    private fun invoke4(event: UIEvents) {
        viewModel.onAudioUiEvents(event)
    }

    /**
     * The only branch that takes a raw value: the speed string is wrapped in ChangePlaybackSpeed
     * before forwarding.
     */
    private fun invoke5(speed: String) {
        viewModel.onAudioUiEvents(UIEvents.ChangePlaybackSpeed(speed))
    }

    private fun invoke6(event: UIEvents) {
        viewModel.onAudioUiEvents(event)
    }
}
