/*
 * Serializable record of one user session, each property stored under its snake_case JSON key.
 */
package com.moengage.core.internal.model.database.entity.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only source and lastInteractionTime are var; source becomes an empty list when missing from
 * input.
 */
@Serializable
internal data class UserSessionEntity(
    @SerialName("session_id") val sessionId: String,
    @SerialName("start_time") val startTime: String,
    @SerialName("source_array") var source: List<TrafficSourceEntity> = emptyList(),
    @SerialName("last_interaction_time") var lastInteractionTime: Long
)
