/*
 * Describes a report batch sync's metadata as a kotlinx.serialization data class whose JSON keys
 * come from the SerialName annotations, such as "b_num" for the batch number.
 */
package com.moengage.core.internal.model.data

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.network.data.DeviceTrackingPreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property has a default, so JSON missing any key still decodes, and an absent batch number
 * becomes -1. The var fields, such as retry count, retry reason and last failed batch, can be
 * changed after construction.
 */
@Serializable
internal data class ReportSyncMeta(
    var bid: String? = null,
    @SerialName("request_time")
    var requestTime: String? = null,
    @SerialName("b_num")
    val batchNumber: Long = -1,
    val source: List<BatchSource> = emptyList(),
    val session: BatchSession? = null,
    @SerialName("dev_pref")
    val devicePreferences: DeviceTrackingPreference? = null,
    val integratedModules: Map<String, String>? = null,
    val integrations: List<IntegrationMeta>? = null,
    @SerialName("featuresUsage")
    val featureUsage: Map<String, String>? = null,
    @SerialName("appState")
    var applicationState: String? = null,
    @SerialName("t_p")
    var triggerPoint: ReportSyncTriggerPoint? = null,
    @SerialName("r_c")
    var retryCount: Int? = null,
    @SerialName("r_r")
    var retryReason: String? = null,
    @SerialName("l_b")
    var lastFailedBatch: JsonObject? = null
)
