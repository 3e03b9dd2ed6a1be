package level.game.level_core.extensions

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Elapsed milliseconds as "mm:ss", e.g. 125000 -> "02:05" (the recorder's timer). */
fun formatTime(ms: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(ms)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
