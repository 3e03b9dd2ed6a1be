package com.moengage.cards.core.model.styles

/**
 * Keeps the information about the container style.
 *
 * @constructor
 * @param backgroundColor color of the background
 */
internal class ContainerStyle(
    val backgroundColor: String
) {

    /**
     * Quotes the color string so an empty or padded value stays visible.
     */
    override fun toString(): String = "ContainerStyle(backgroundColor='$backgroundColor')"
}
