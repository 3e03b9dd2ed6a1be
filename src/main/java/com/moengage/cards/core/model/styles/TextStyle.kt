package com.moengage.cards.core.model.styles

/**
 * Keeps the information for text style,
 * like background color and font size.
 *
 * @constructor
 *
 * @param backgroundColor background color for the widget
 * @param fontSize font size of the text
 */
internal class TextStyle(
    backgroundColor: String,
    val fontSize: Int
) : WidgetStyle(backgroundColor) {

    /**
     * Prints the backgroundColor inherited from WidgetStyle, so the log shows the full style.
     */
    override fun toString(): String =
        "TextStyle(backgroundColor='$backgroundColor', fontSize=$fontSize)"
}
