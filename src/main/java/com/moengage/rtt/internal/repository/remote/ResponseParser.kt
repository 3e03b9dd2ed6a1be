/*
 * Names the attribute keys of the remote campaign response, covering the campaign list, trigger
 * event, do-not-disturb window, condition, type, expiry and status. As private top-level
 * constants, they are visible only inside this file.
 */
package com.moengage.rtt.internal.repository.remote

private const val RESPONSE_ATTR_CAMPAIGN_LIST = "campaigns"

private const val RESPONSE_ATTR_CAMPAIGN_ID = "campaign_id"

private const val RESPONSE_ATTR_EVENT_NAME = "trigger_event_name"

private const val RESPONSE_ATTR_MINIMUM_DELAY_ACROSS_CAMPAIGNS = "min_delay_across_campaigns"

private const val RESPONSE_ATTR_DND_START_TIME = "dnd_start_time"

private const val RESPONSE_ATTR_DND_END_TIME = "dnd_end_time"

private const val RESPONSE_ATTR_CONDITION = "condition"

private const val RESPONSE_ATTR_CAMPAIGN_TYPE = "type"

private const val RESPONSE_ATTR_LAST_UPDATED_TIME = "last_updated"

private const val RESPONSE_ATTR_EXPIRY = "expiry"

private const val RESPONSE_ATTR_STATUS = "status"
