package com.moengage.core.internal.model.data

import kotlinx.serialization.Serializable

/**
 * Represents data model for sending data to server.
 */
@Serializable
internal data class ReportPayload(
    val viewsCount: Int,
    val viewsInfo: List<ViewInfo>,
    val meta: ReportSyncMeta? = null,
    val identifiers: BatchIdentifiers? = null
)
