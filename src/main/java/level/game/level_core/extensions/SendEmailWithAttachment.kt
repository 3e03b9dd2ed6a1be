package level.game.level_core.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Opens a mail app with the recipients, subject and body filled in and the app asset
 * [assetFileName] attached (copied into the cache first, shared through the app's FileProvider).
 * When the asset can't be read the mail goes out without the attachment.
 */
fun sendEmailWithAttachment(
    context: Context,
    recipients: Array<String>,
    subject: String,
    body: String,
    assetFileName: String
) {
    val attachment: Uri? = try {
        val file = File(context.cacheDir, assetFileName)
        context.assets.open(assetFileName).use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        FileProvider.getUriForFile(context, "level.game.provider", file)
    } catch (e: IOException) {
        Log.e("sendEmailWithAttachment", "Attachment $assetFileName could not be read", e)
        null
    }
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = if (attachment != null) "application/pdf" else "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, recipients)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        if (attachment != null) {
            putExtra(Intent.EXTRA_STREAM, attachment)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    val chooser = Intent.createChooser(intent, subject).apply {
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(chooser)
    } catch (e: ActivityNotFoundException) {
        Log.e("sendEmailWithAttachment", "No app can send e-mail", e)
    }
}
