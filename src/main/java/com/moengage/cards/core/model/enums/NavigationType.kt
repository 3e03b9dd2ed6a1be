package com.moengage.cards.core.model.enums

/**
 * All the available navigation types.
 */
internal enum class NavigationType {

    /**
     * Navigate to a deeplink url.
     */
    DEEPLINK,

    /**
     * Navigate to a rich landing page url.
     */
    RICHLANDING,

    /**
     * Navigate to a particular screen name in the app.
     */
    SCREENNAME
}
