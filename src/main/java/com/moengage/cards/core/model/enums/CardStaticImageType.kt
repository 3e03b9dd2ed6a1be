package com.moengage.cards.core.model.enums

/**
 * This class is for the different type of static images.
 */
internal enum class CardStaticImageType {

    /**
     * For the empty state image
     */
    EMPTY_STATE,

    /**
     * For the pinned card image
     */
    PIN_CARD,

    /**
     * Image for the loading place holder.
     */
    LOADING_PLACE_HOLDER
}
