/*
 * Card sync request: an existing BaseRequest plus request id, last sync time, card id list and
 * nullable identifiers.
 */
package com.moengage.cards.core.internal.model.network

import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.JsonObject

class SyncRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val lastSyncTime: Long,
    val cardIdList: List<String>,
    val identifiers: JsonObject?
) : BaseRequest(baseRequest)
