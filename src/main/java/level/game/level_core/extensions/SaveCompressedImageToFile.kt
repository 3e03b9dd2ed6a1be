package level.game.level_core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the image at uri, compresses it as JPEG (lowering the quality step by step until it fits in
 * maxBytes, or the lowest step is reached) and writes it to the app's files directory under
 * "Images/_fileName". Returns the file's absolute path.
 */
suspend fun saveCompressedImageToFile(context: Context, uri: Uri, _fileName: String, maxBytes: Int): String =
    withContext(Dispatchers.IO) {
        val bitmap: Bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw java.io.IOException("Cannot read image $uri")
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > maxBytes && quality > 0)
        val file = File(File(context.filesDir, "Images").apply { mkdirs() }, _fileName)
        file.writeBytes(bytes)
        file.absolutePath
    }
