/*
 * Copies the characters of a Spanned into an AnnotatedString, then walks its spans and turns the
 * kinds Compose can express directly into SpanStyles over the same ranges. Text and indices carry
 * over one to one, so every kept span lands on the same characters. Spans of any other kind are
 * dropped and their text stays plain.
 */
package level.game.level_core.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** HTML text (Html.fromHtml) as Compose text: bold, italic, underline, strike-through and colour spans kept. */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // Inside the builder, this is the builder, so the Spanned receiver is named here.
    val spanned = this@toAnnotatedString
    // The text is appended before any style is added, so the span offsets index the same
    // characters.
    append(spanned.toString())
    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        val style = when (span) {
            is StyleSpan -> when (span.style) {
                // A StyleSpan with any other style, such as NORMAL, yields null and is skipped.
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> null
            }
            is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
            else -> null
        }
        if (style != null) addStyle(style, start, end)
    }
}
