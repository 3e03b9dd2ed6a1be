/*
 * Carries a log entry's message, plus optional object data and a trace that default to null when
 * not given.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class LogRequestLakeField(
    @SerialName("msg") val message: String,
    @SerialName("object_data") val logData: List<Map<String, JsonElement>>? = null,
    val trace: String? = null,
)
