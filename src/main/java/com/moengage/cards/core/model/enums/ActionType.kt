package com.moengage.cards.core.model.enums

/**
 * All the available action types for the widgets inside the Cards.
 */
internal enum class ActionType {

    /**
     * Navigation action type
     */
    NAVIGATE
}
