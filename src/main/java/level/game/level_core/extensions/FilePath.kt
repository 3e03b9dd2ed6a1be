package level.game.level_core.extensions

import android.content.Context
import java.io.File

/** Where a downloaded activity's media is stored: <LevelApp>/<section>/<name>_<id>.mp4 for Body, .mp3 otherwise. */
fun getFilePath(activityName: String, activityId: String, section: String, context: Context): String {
    val directory = File(context.getExternalFilesDir("LevelApp"), section)
    val extension = if (section == "Body") "mp4" else "mp3"
    return "${directory.absolutePath}/${activityName.removeSpecialChars()}_$activityId.$extension"
}
