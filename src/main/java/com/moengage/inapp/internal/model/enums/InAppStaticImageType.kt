/*
 * Six static control icons, keyed in VideoComponent's accessibility data map.
 */
package com.moengage.inapp.internal.model.enums

enum class InAppStaticImageType {
    MUTE,
    UNMUTE,
    PLAY,
    PAUSE,
    MINIMIZE,
    MAXIMIZE,
}
