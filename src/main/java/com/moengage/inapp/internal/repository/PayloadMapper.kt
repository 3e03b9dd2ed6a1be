/*
 * Declares the JSON key strings used to read and write in-app campaign data: campaign identity and
 * type, display and delivery control, triggers, rules, status, contexts, frequency-cap meta and
 * the test in-app event fields. Internal keys are shared across the module, while private ones are
 * visible only in this file.
 */
package com.moengage.inapp.internal.repository

private const val LAST_SHOW_TIME = "last_show_time"

private const val SHOW_COUNT = "show_count"

internal const val CAMPAIGN_ID = "campaign_id"

internal const val CAMPAIGN_NAME = "campaign_name"

internal const val CAMPAIGN_SUB_TYPE = "campaign_sub_type"

internal const val TEMPLATE_TYPE = "template_type"

internal const val INAPP_TYPE = "inapp_type"

internal const val PRIORITY = "priority"

internal const val POSITION = "position"

internal const val SCREEN_NAMES = "screen_names"

internal const val ORIENTATIONS = "orientations"

/**
 * The constant name differs from its key: the stored key is the bare word count.
 */
internal const val MAX_COUNT = "count"

/**
 * Holds the same key string as DELAY below, so both constants name one field.
 */
internal const val MINIMUM_DELAY = "delay"

internal const val EXPIRY_TIME = "expiry_time"

internal const val LAST_UPDATED_TIME = "updated_time"

internal const val DISPLAY_CONTROL = "display"

internal const val DELIVERY_CONTROL = "delivery"

internal const val TRIGGER = "trigger"

internal const val RULES = "rules"

internal const val DELAY = "delay"

private const val IS_CLICKED = "is_clicked"

internal const val STATUS = "status"

internal const val CONTEXTS = "contexts"

internal const val CAMPAIGN_CONTEXT = "campaign_context"

internal const val FC_META = "fc_meta"

internal const val IS_TEST_CAMPAIGN = "is_test_campaign"

internal const val IGNORE_GLOBAL_DELAY = "ignore_global_delay"

private const val CID = "cid"

internal const val TEST_IN_APP_EVENT_NAME = "name"

internal const val TEST_IN_TIMESTAMP = "timestamp"

internal const val TEST_IN_APP_ATTRIBUTES = "attributes"

internal const val TEST_IN_APP_CONTEXT = "context"

/**
 * Unlike the snake_case keys above, these two test in-app keys are camelCase and must match
 * exactly.
 */
internal const val TEST_IN_APP_SCREEN_NAME = "screenName"

internal const val TEST_IN_APP_CURRENT_STATE = "currentState"
