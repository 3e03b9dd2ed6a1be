package com.moengage.cards.core.model.enums

/**
 * All the available template types for the cards.
 */
internal enum class TemplateType {

    /**
     * Basic template type.
     */
    BASIC,

    /**
     * Template with an illustration.
     */
    ILLUSTRATION
}
