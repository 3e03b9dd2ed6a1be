/*
 * Serializable body of a geofence hit request: a single JSON object of query parameters, written
 * under the key query_params.
 */
package com.moengage.geofence.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer

@Serializable
internal data class GeofenceHitPayload(
    @Serializable(with = JsonObjectSerializer::class)
    @SerialName("query_params")
    val queryParams: JsonObject
)
