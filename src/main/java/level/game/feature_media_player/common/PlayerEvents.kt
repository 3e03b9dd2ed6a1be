/*
 * Defines the closed set of commands a media player screen can send. Parameterless objects cover
 * transport and seek actions, and small classes carry a volume, speed, progress, repeat mode or
 * queue start. Because the class is sealed, a `when` over these events can be checked for
 * exhaustiveness.
 */
package level.game.feature_media_player.common

sealed class PlayerEvents {
    /**
     * Each object in this group overrides toString to return exactly its own name.
     */
    data object PlayPause : PlayerEvents() {
        override fun toString(): String {
            return "PlayPause"
        }
    }

    data object Forward : PlayerEvents() {
        override fun toString(): String {
            return "Forward"
        }
    }

    data object Backward : PlayerEvents() {
        override fun toString(): String {
            return "Backward"
        }
    }

    data object SelectedAudioChange : PlayerEvents() {
        override fun toString(): String {
            return "SelectedAudioChange"
        }
    }

    data object SeekTo : PlayerEvents() {
        override fun toString(): String {
            return "SeekTo"
        }
    }

    data object SeekToNext : PlayerEvents() {
        override fun toString(): String {
            return "SeekToNext"
        }
    }

    data object SeekForward : PlayerEvents() {
        override fun toString(): String {
            return "SeekForward"
        }
    }

    data object SeekBackward : PlayerEvents() {
        override fun toString(): String {
            return "SeekBackward"
        }
    }

    data class UpdateVolume(val volume: Float) : PlayerEvents()

    data class PlaybackSpeed(val speed: Float) : PlayerEvents()

    /**
     * This is not a data class, so equality is written by hand. Float compare makes NaN equal to
     * NaN and 0.0f unequal to -0.0f, which keeps equals consistent with Float.hashCode.
     */
    class UpdateProgress(val newProgress: Float = 0.0f) : PlayerEvents() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is UpdateProgress && newProgress.compareTo(other.newProgress) == 0
        }

        override fun hashCode(): Int {
            return newProgress.hashCode()
        }

        override fun toString(): String {
            return "UpdateProgress(newProgress=$newProgress)"
        }
    }
    /**
     * Carries the repeat mode as a raw Int, the same type that VideoPlayerState stores in
     * repeatMode.
     */
    data class ChangeRepeatMode(val repeatMode: Int) : PlayerEvents()

    data object Play : PlayerEvents()

    data object Paused : PlayerEvents()

    data object Stop : PlayerEvents()

    /** Starts the loaded queue at index, optionally shuffled. */
    data class LoadPlaylist(val index: Int, val shuffle: Boolean) : PlayerEvents()
}
