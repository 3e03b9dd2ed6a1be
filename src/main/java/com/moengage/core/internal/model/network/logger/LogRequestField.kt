/*
 * Describes one serializable log entry (its type, send time and nested lake fields) under
 * snake_case JSON keys.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LogRequestField(
    @SerialName("log_type") val logType: String,
    @SerialName("sent_time") val sentTime: String,
    @SerialName("lake_fields") val lakeFields: LogRequestLakeField
)
