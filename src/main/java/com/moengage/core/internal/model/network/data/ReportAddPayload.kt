/*
 * Serializable request body for adding a report, pairing the views with sync metadata, optional
 * batch identifiers and query parameters.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.data.BatchIdentifiers
import com.moengage.core.internal.model.data.ReportSyncMeta
import com.moengage.core.internal.model.data.ViewInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * queryParams stays an untyped JsonObject under the key query_params, and identifiers may be left
 * out when building the payload.
 */
@Serializable
internal data class ReportAddPayload(
    val viewsCount: Int,
    val viewsInfo: List<ViewInfo>,
    val meta: ReportSyncMeta,
    val identifiers: BatchIdentifiers? = null,
    @SerialName("query_params") val queryParams: JsonObject,
)
