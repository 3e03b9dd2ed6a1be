/*
 * Models a custom rating in-app widget as a styled component with integer-keyed rating icons,
 * passing null content to its InAppComponent base.
 */
package com.moengage.inapp.internal.model.components

import com.moengage.inapp.internal.model.customrating.RatingIcon
import com.moengage.inapp.internal.model.style.InAppStyle

internal class CustomRatingComponent(
    style: InAppStyle,
    val ratingIcons: Map<Int, RatingIcon>,
) : InAppComponent(null, style) {

    override fun toString(): String =
        "CustomRatingComponent{style=${super.toString()},ratingIcons=${ratingIcons}}"
}
