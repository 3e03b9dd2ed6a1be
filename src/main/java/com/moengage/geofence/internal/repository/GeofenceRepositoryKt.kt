/*
 * Query parameter keys used when building the geofence fetch and hit requests.
 */
package com.moengage.geofence.internal.repository

internal const val PUSH_ID = "push_id"

internal const val IS_FOREGROUND = "isForeground"

internal const val GEO_ID = "geoIds"
