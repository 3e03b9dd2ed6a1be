/*
 * Describes a kotlinx-serialized stats body carrying card activity records plus request and unique
 * IDs.
 */
package com.moengage.cards.core.internal.model

import com.moengage.campaigns.core.model.Identifiers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Snake-case keys come from SerialName, and identifiers may be absent when decoding.
 */
@Serializable
internal data class StatsPayload(
    @SerialName("request_id")
    val requestId: String,
    @SerialName("unique_id")
    val uniqueId: String,
    val identifiers: Identifiers? = null,
    val data: List<CardActivityData>,
    @SerialName("query_params")
    val queryParams: JsonObject
)
