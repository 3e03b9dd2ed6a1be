package level.game.level_core.extensions

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The media (STREAM_MUSIC) volume in device steps: read, observe what this class sets, and set it. */
class VolumeManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The highest step, as a Float for a slider's range. */
    val maxVolume: Float = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()

    private val current = MutableStateFlow(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    val volume: StateFlow<Int> = current.asStateFlow()

    /** Sets the media volume to [value], kept within 0..max, without showing the system UI. */
    fun setVolume(value: Int) {
        val step = value.coerceIn(0, maxVolume.toInt())
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, step, 0)
        current.value = step
    }
}
