/*
 * Serializable holder for a user's unique id and identity map, with the map written under the JSON
 * key user_identities.
 */
package com.moengage.campaigns.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Identifiers(
    val uid: String? = null,
    @SerialName("user_identities")
    val userIdentities: Map<String, String>? = null
)
