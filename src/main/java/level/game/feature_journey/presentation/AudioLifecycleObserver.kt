package level.game.feature_journey.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import level.game.level_core.extensions.BackgroundAudioPlayer

/**
 * Pauses and releases the player once the owner stops, pauses or is destroyed.
 */
fun AudioReleaseObserver(audioPlayer: BackgroundAudioPlayer): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP ||
            event == Lifecycle.Event.ON_PAUSE ||
            event == Lifecycle.Event.ON_DESTROY
        ) {
            // Pause comes before release. ON_PAUSE alone triggers this, so the player is released
            // whenever the owner leaves the foreground.
            audioPlayer.pauseAudio()
            audioPlayer.release()
        }
    }

/**
 * Pauses playback when the owner is destroyed.
 */
fun AudioLifecycleObserver(audioPlayer: BackgroundAudioPlayer): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Pauses only while playing, so a stopped player is not paused again.
            if (audioPlayer.isPlaying()) {
                audioPlayer.pauseAudio()
            }
        }
    }
