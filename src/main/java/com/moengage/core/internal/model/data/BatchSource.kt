/*
 * Describes where a batch came from as a serializable value, and every field is optional and
 * defaults to null.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties are written under snake_case JSON keys through SerialName.
 */
@Serializable
data class BatchSource(
    val source: String? = null,
    val medium: String? = null,
    @SerialName("campaign_name") val campaignName: String? = null,
    @SerialName("campaign_id") val campaignId: String? = null,
    @SerialName("source_url")
    val sourceUrl: String? = null,
    val content: String? = null,
    val term: String? = null,
    val extras: Map<String, String>? = null
)
