/*
 * Serializable holder for a single list of IntegrationMeta, read and written under the JSON key
 * integrations.
 */
package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.IntegrationMeta
import kotlinx.serialization.Serializable

@Serializable
data class ConfigMeta(
    val integrations: List<IntegrationMeta>,
)
