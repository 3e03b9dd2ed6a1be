/*
 * Serializable request body for the geofence fetch, nesting the query parameters under the
 * "query_params" key.
 */
package com.moengage.geofence.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class GeofenceFetchPayload(
    @SerialName("query_params")
    val queryParams: JsonObject
)
