/*
 * Network request model that adds screen, device, user and campaign data to the BaseRequest it is
 * built from.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.meta.InAppCampaign
import kotlinx.serialization.json.JsonObject

/**
 * Contexts is a Set, so duplicate entries collapse.
 */
internal class CampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<InAppCampaign> = emptyList(),
    val screenName: String,
    val contexts: Set<String> = emptySet(),
    val deviceType: DeviceType,
    val userIdentifiers: JsonObject,
) : BaseRequest(baseRequest)
