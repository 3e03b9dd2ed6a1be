package level.game.level_core.extensions

import android.net.Uri

private val videoExtensions = setOf("mp4", "m4v", "mov", "webm", "mkv")

/** Whether the URL points at a video file, judged by the extension of its path (query ignored). */
fun isVideoUrl(url: String): Boolean {
    val path = Uri.parse(url).path ?: url
    return path.substringAfterLast('.', "").lowercase() in videoExtensions
}

@JvmName("isVideoUrlExt")
fun String.isVideoUrl(): Boolean = isVideoUrl(this)
