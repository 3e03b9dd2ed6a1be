/*
 * Serializable stat event whose JSON uses the short keys t and cids.
 */
package com.moengage.inapp.internal.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing cids key decodes to an empty list.
 */
@Serializable
internal data class InAppStatEvent(@SerialName("t") val timeStamp: String, @SerialName("cids") val campaignIds: List<String> = emptyList())
