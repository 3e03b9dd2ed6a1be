package com.moengage.cards.core.model.enums

/**
 * All available widget types.
 */
internal enum class WidgetType {

    /**
     * Image widget.
     */
    IMAGE,

    /**
     * Text widget.
     */
    TEXT,

    /**
     * Button widget.
     */
    BUTTON
}
