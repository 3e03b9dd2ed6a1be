/*
 * Describes a video in-app component whose content and style go to the InAppComponent base, while
 * accessibility data for its controls is kept here.
 */
package com.moengage.inapp.internal.model.components

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.inapp.internal.model.enums.InAppStaticImageType
import com.moengage.inapp.internal.model.style.InAppStyle

/**
 * Defaults to an empty map when no control has accessibility data.
 */
internal class VideoComponent(
    content: String?,
    style: InAppStyle,
    internal val staticAccessibilityData: Map<InAppStaticImageType, AccessibilityData> = emptyMap(),
) : InAppComponent(content, style) {

    override fun toString(): String = "VideoComponent(staticAccessibilityData=" +
        "$staticAccessibilityData), ${super.toString()}"
}
