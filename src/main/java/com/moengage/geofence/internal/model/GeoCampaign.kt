/*
 * Maps one geofence campaign from JSON with kotlinx.serialization, giving short response keys
 * readable Kotlin property names; the transition type is read through a custom serializer.
 */
package com.moengage.geofence.internal.model

import com.moengage.geofence.internal.serializers.TransitionTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These constants are the JSON key names, so renaming a property keeps the wire format, but
 * changing a constant breaks parsing of that field.
 */
private const val RESPONSE_ATTR_DISTANCE = "distance"
private const val RESPONSE_ATTR_EXPIRY = "expiry"
private const val RESPONSE_ATTR_LOITERING_DELAY = "ldelay"
private const val RESPONSE_ATTR_RESPONSIVENESS = "responsiveness_time"
private const val RESPONSE_ATTR_GEOFENCE_ID = "geoId"
private const val RESPONSE_ATTR_CAMPAIGN_ID = "cid"

/**
 * Fields with defaults may be absent from the JSON: expiry and loitering delay then become -1 and
 * responsiveness 0, while fields without defaults must be present.
 */
@Serializable
internal data class GeoCampaign(
    @Serializable(with = TransitionTypeSerializer::class)
    @SerialName("transitionType")
    val transitionType: Int,
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lng")
    val longitude: Double,
    @SerialName(RESPONSE_ATTR_DISTANCE)
    val radius: Float,
    @SerialName(RESPONSE_ATTR_EXPIRY)
    val expiryDuration: Long = -1L,
    @SerialName(RESPONSE_ATTR_LOITERING_DELAY)
    val loiteringDelay: Int = -1,
    @SerialName(RESPONSE_ATTR_RESPONSIVENESS)
    val responsiveness: Int = 0,
    @SerialName(RESPONSE_ATTR_GEOFENCE_ID)
    val geoId: String,
    @SerialName(RESPONSE_ATTR_CAMPAIGN_ID)
    val campaignId: String = ""
)
