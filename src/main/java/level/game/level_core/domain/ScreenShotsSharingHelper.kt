/*
 * Turns a recorded Picture into a bitmap, writes it as a PNG in the app cache, and shares that
 * file through a FileProvider URI. The methods pass data only through the fixed path
 * images/image.png under cacheDir. So saveBitmapInCache must run before either share method, and
 * each save overwrites the earlier image. Sharing goes either through a generic send chooser or
 * through an Instagram story intent.
 */
package level.game.level_core.domain

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ScreenShotsSharingHelper(private val context: Context) {
    /**
     * The bitmap has the picture's width and height. The background is filled before drawing, so
     * transparent areas come out in bgColor.
     */
    fun createBitmapFromPicture(picture: Picture, bgColor: Int = android.graphics.Color.WHITE): Bitmap {
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(bgColor)
        canvas.drawPicture(picture)
        return bitmap
    }

     fun saveBitmapInCache(bitmap: Bitmap) {
        try {
            val cachePath = File(context.cacheDir, "images")
            cachePath.mkdirs()
            // Write errors are printed, not rethrown, so callers get no result to check.
            val fileOutputStream = FileOutputStream("$cachePath/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

     fun shareImageGlobally() {
        val imagePath = File(context.cacheDir, "images")
        val newFile = File(imagePath, "image.png")
        // The authority must match a FileProvider declared by the app, or getUriForFile throws.
        // The file's existence is not checked here.
        val contentUri = FileProvider.getUriForFile(context, "level.game.provider", newFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            setType("image/*")
            putExtra(Intent.EXTRA_STREAM, contentUri)
            setAction(Intent.ACTION_SEND)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share with friends"))
    }

     fun shareImageOnInstagram() {
        val imagePath = File(context.cacheDir, "images")
        val newFile = File(imagePath, "image.png")
        val contentUri = FileProvider.getUriForFile(context, "level.game.provider", newFile)

        val storyShareIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            setDataAndType(contentUri, "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Ensure read permission is granted
            setPackage("com.instagram.android") // Restrict to Instagram app
            // Read access is granted to the Instagram package directly, in addition to the intent
            // flag.
            context.grantUriPermission(
                "com.instagram.android",
                contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        val chooser = Intent.createChooser(storyShareIntent, "Instagram Story")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(storyShareIntent))

        context.startActivity(chooser)
    }
}
