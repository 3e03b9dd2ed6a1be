/*
 * Saves a downloaded response body to the file at the given path, creating parent folders first,
 * and returns whether the whole body was written.
 */
package level.game.feature_diary.presentation

import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

suspend fun downloadDiaryAudioFile(
    filePath: String,
    body: ResponseBody
): Boolean {
    return try {
        val file = File(filePath)
        file.parentFile?.mkdirs()
        file.outputStream().use { out ->
            body.byteStream().copyTo(out)
        }
        true
    } catch (e: IOException) {
        // On an I/O error the partly written file is removed, so no truncated audio is left
        // behind.
        File(filePath).delete()
        false
    }
}
