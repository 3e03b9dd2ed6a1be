/*
 * Holds the metadata describing one batch as a kotlinx-serializable record, where annotated
 * properties use their given key names when encoded and the others use their property names.
 */
package com.moengage.core.internal.model.data

import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.network.data.DeviceTrackingPreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if bid, request_time or b_num is absent. The other properties fall back to their
 * defaults, and those defaults are left out when encoding unless the format is set to encode
 * defaults.
 */
@Serializable
internal data class BatchMetaData(
    val bid: String,
    @SerialName("request_time")
    val requestTime: String,
    @SerialName("b_num")
    val batchNumber: Long,
    val source: List<BatchSource> = emptyList(),
    val session: BatchSession? = null,
    @SerialName("dev_pref")
    val devicePreferences: DeviceTrackingPreference? = null,
    val integratedModules: Map<String, String>? = null,
    val integrations: List<IntegrationMeta>? = null,
    @SerialName("featuresUsage")
    val featureUsage: Map<String, String>? = null,
)
