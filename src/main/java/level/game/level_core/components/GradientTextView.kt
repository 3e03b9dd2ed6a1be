/*
 * Text view that fills its glyphs with a vertical gradient running from startColor at the top edge
 * to endColor at the bottom edge.
 */
package level.game.level_core.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Both colors start at 0, which as an ARGB int is fully transparent.
     */
    var startColor = 0
    var endColor = 0

    override fun onDraw(canvas: Canvas) {
        //  use the color here, when drawing the text
        paint.shader = LinearGradient(0f, 0f, 0f, this.height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        super.onDraw(canvas)
    }


}
