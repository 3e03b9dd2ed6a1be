/*
 * Crops a bitmap to the largest square centred in it, cut along the longer side.
 */
package level.game.level_core.helpers

import android.graphics.Bitmap

fun Bitmap?.clipPicture(): Bitmap? {

    if (this == null) {
        return null
    }
    val dstBmp: Bitmap
    // For 400×300 the offset is 200 − 150 = 50, giving a 300×300 square at x = 50. For 300×400 the
    // else branch uses y = 50.
    if (width >= height) {
        dstBmp = Bitmap.createBitmap(
            this,
            width / 2 - height / 2,
            0,
            height,
            height
        )
    } else {
        dstBmp = Bitmap.createBitmap(
            this,
            0,
            height / 2 - width / 2,
            width,
            width
        )
    }
    return dstBmp
}
