/*
 * Holds the JSON key names for delivery-control fields and the Json configuration used to
 * serialize them.
 */
package com.moengage.rtt.internal.model

import kotlinx.serialization.json.Json

private const val RESPONSE_ATTR_SHOW_DELAY = "show_delay"

private const val RESPONSE_ATTR_PRIORITY = "priority"

private const val RESPONSE_ATTR_MINIMUM_DELAY_BETWEEN = "min_delay_between_notifications"

private const val RESPONSE_ATTR_MAX_TIMES = "max_times"

private const val RESPONSE_ATTR_MAXIMUM_SYNC_DELAY = "max_sync_delay"

private const val RESPONSE_ATTR_SHOULD_IGNORE_DND = "should_ignore_dnd"

private const val RESPONSE_ATTR_SHOULD_SUPPORT_OFFLINE = "should_support_offline"

/**
 * Unknown keys are skipped, default values are written on encode, and invalid values for non-null
 * fields are not coerced.
 */
internal val deliveryControlsJsonSerializer = Json {
    ignoreUnknownKeys = true
    coerceInputValues = false
    encodeDefaults = true
}
