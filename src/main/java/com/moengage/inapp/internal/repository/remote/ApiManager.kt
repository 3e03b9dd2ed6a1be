/*
 * Defines the path segments, query parameter names and batch header name for the in-app campaign
 * endpoints under one versioned base path. The stats, v2 stats and test event paths are composed
 * from the live and test segments.
 */
package com.moengage.inapp.internal.repository.remote

private const val BASE_PATH = "v3/campaigns/inapp/"

private const val PATH_PARAM_LIVE = "live"

private const val PATH_PARAM_TEST = "test"

/**
 * Built by string template, so this resolves to live/stats and follows any change to the live
 * segment.
 */
private const val PATH_PARAM_STATS = "$PATH_PARAM_LIVE/stats"

private const val PATH_PARAM_STATS_V2 = "$PATH_PARAM_LIVE/v2/stats"

private const val PATH_PARAM_MULTIPLE_TEMPLATES = "templates"

private const val PATH_TEST_IN_APP_RESULTS = "$PATH_PARAM_TEST/events"

private const val QUERY_PARAM_UNIQUE_ID = "unique_id"

private const val QUERY_PARAM_OS = "os"

private const val QUERY_PARAM_DEVICE_TYPE = "device_type"

private const val QUERY_PARAM_INAPP_VERSION = "inapp_ver"

private const val QUERY_PARAM_SDK_VERSION = "sdk_ver"

private const val QUERY_PARAM_OS_TYPE = "moe_os_type"

private const val QUERY_PARAM_PUSH_OPT_IN_STATUS = "push_opt_in_status"

private const val HEADER_KEY = "MOE-INAPP-BATCH-ID"
