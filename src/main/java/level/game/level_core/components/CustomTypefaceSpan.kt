/*
 * Draws and measures spanned text in a given typeface at 1.2 times the surrounding text size.
 */
package level.game.level_core.components

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * The scale is applied in both the draw and the measure state, so layout matches drawing. For
     * example, 14px text becomes 16.8px.
     */
    private val textScale:Float=1.2f
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = paint.textSize * textScale
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = paint.textSize * textScale
    }
}
