/*
 * Clips an image to a rounded rectangle and outlines it with a coloured stroke. It does this as a
 * Glide bitmap transformation that takes its corner radius, stroke width and colour from the
 * optional Border, with lengths multiplied by densityScale. transform ignores the pool and the
 * requested output size. It returns a new ARGB_8888 bitmap the same size as the source.
 */
package com.moengage.inapp.internal.engine.builder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.moengage.inapp.internal.engine.getColor
import com.moengage.inapp.internal.model.Border
import java.security.MessageDigest

internal class BorderTransformation(
    val border: Border?,
    private val densityScale: Float
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // do nothing
    }

    override fun transform(
        pool: BitmapPool,
        bitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = addBorderToImage(bitmap, border, densityScale)

    private fun addBorderToImage(bitmap: Bitmap, border: Border?, densityScale: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Border lengths are scaled into pixels: radius 8.0 with densityScale 2.0 gives 16px
        // corners, and a null border gives 0, which means square corners and a zero-width stroke.
        val radius = (border?.radius ?: 0.0) * densityScale
        val strokeWidth = (border?.width ?: 0.0) * densityScale
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawARGB(0, 0, 0, 0)
        // The white fill serves only as a mask. Its alpha marks the rounded area that the SRC_IN
        // draw below keeps.
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        // SRC_IN keeps source pixels only where the mask is opaque, so the corners outside the
        // rounded rectangle stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        // A null border or colour gives a transparent stroke, so nothing visible is outlined. The
        // stroke is centred on the bitmap edge, so only its inner half lands inside the output.
        paint.color = border?.color?.getColor() ?: Color.TRANSPARENT
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        return output
    }
}
