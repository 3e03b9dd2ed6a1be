package level.game.level_core.extensions

import java.io.File
import java.util.Locale

/** A playback position in milliseconds as "m:ss", or "h:mm:ss" from an hour up. */
fun convertToExoplayerFormat(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}

/** The number in thousands with one decimal and a K ("1.2K") from 1,000 up; smaller ones as they are. */
fun Int.toKorSame(): String =
    if (this >= 1000) String.format(Locale.US, "%.1fK", this / 1000.0).replace(".0K", "K") else toString()

/** part as a whole percentage of total (0 when total is 0). */
fun percentageCalculator(part: Int, total: Int): Int = if (total == 0) 0 else part * 100 / total

/** Only the letters, digits and underscores of the text, e.g. for a file name. */
fun String.removeSpecialChars(): String = filter { it.isLetterOrDigit() || it == '_' }

/** The size in bytes of the file at filePath (0 when there is none). */
fun getAudioSize(filePath: String): Long = File(filePath).length()
