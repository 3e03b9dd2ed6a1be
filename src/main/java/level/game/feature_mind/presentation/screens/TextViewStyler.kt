/*
 * Styles an Android TextView with the given spanned text and a color held as packed Compose Color
 * bits. Variant 0 stops there, and any other variant also sets a font resource and a text size.
 */
package level.game.feature_mind.presentation.screens

import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import level.game.R
import level.game.level_resources.theme.typography

class TextViewStyler(
	val text: Spanned,
	val color: Long,
	val variant: Int
) : Function1<TextView, Unit> {
	override fun invoke(textView: TextView) {
		when (variant) {
			0 -> {
				textView.text = text
				textView.setTextColor(Color(color.toULong()).toArgb())
			}
			else -> {
				textView.text = text
				textView.setTextColor(Color(color.toULong()).toArgb())
				textView.typeface = ResourcesCompat.getFont(textView.context, R.font.nunito_sans_regular)
				// The size in pixels is bodyLarge's font size times scaledDensity, truncated; a
				// size of 17 at 1.5 gives 25 px.
				val scaleFactor = textView.context.resources.displayMetrics.scaledDensity
				val adjustedTextSize = (typography.bodyLarge.fontSize.value * scaleFactor).toInt()
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedTextSize.toFloat())
			}
		}
	}
}
