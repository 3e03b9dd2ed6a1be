/*
 * Builds the JSON request bodies for the in-app network calls, with one method per request model,
 * each returning a kotlinx JsonObject from buildJsonObject. Most methods add optional keys only
 * when the source value is present and non-empty, so absent data leaves a key out rather than
 * writing null. The builder holds no state, so its methods can be called in any order.
 */
package com.moengage.inapp.internal.repository.remote

import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.serializers.toJsonObject
import com.moengage.inapp.internal.model.network.CampaignRequest
import com.moengage.inapp.internal.model.network.CampaignsRequest
import com.moengage.inapp.internal.model.network.InAppMetaRequest
import com.moengage.inapp.internal.model.network.StatsUploadRequest
import com.moengage.inapp.internal.model.network.NortaVanEventsRequest
import com.moengage.inapp.internal.repository.CAMPAIGN_CONTEXT
import com.moengage.inapp.internal.repository.CAMPAIGN_ID
import com.moengage.inapp.internal.repository.TEST_IN_APP_ATTRIBUTES
import com.moengage.inapp.internal.repository.TEST_IN_APP_EVENT_NAME
import com.moengage.inapp.internal.testInAppDataPayloadFromMeta

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

internal class PayloadBuilder {

    /**
     * The event object is added only when triggerMeta exists; its time key is a literal, while
     * name and attributes come from shared constants. query_params is always written.
     */
    fun buildCampaignPayload(campaignRequest: CampaignRequest) = buildJsonObject {
        campaignRequest.triggerMeta?.also { meta ->
            putJsonObject("event") {
                put(TEST_IN_APP_EVENT_NAME, meta.eventName)
                put("time", meta.timeStamp)
                put(TEST_IN_APP_ATTRIBUTES, meta.attributes.toJsonElement())
            }
        }

        if (campaignRequest.userIdentifiers.isNotEmpty()) {
            put("identifiers", campaignRequest.userIdentifiers)
        }

        // This method converts query params with toJsonElement, whereas the other builders use
        // toJsonObject.
        put("query_params", campaignRequest.defaultParams.build().toJsonElement())

        // A null, empty or whitespace-only screen name leaves the key out entirely.
        if (!campaignRequest.screenName.isNullOrBlank()) {
            put("screen_name", campaignRequest.screenName)
        }

        // A null or empty contextList writes no contexts array at all, rather than an empty one.
        if (!campaignRequest.contextList.isNullOrEmpty()) {
            putJsonArray("contexts") {
                campaignRequest.contextList?.forEach { add(it) }
            }
        }

        campaignRequest.campaignContext?.also {
            put(CAMPAIGN_CONTEXT, it.payload.toJsonElement())
        }
    }

    /**
     * Unlike buildCampaignPayload, this has no event object, and its screenName and contexts are
     * non-null, so only blank or empty values are skipped.
     */
    fun buildCampaignsPayload(request: CampaignsRequest) = buildJsonObject {
        put("query_params", request.defaultParams.build().toJsonObject())

        if (request.screenName.isNotBlank()) {
            put("screen_name", request.screenName)
        }

        if (request.contexts.isNotEmpty()) {
            putJsonArray("contexts") {
                request.contexts.forEach { add(it) }
            }
        }

        if (request.userIdentifiers.isNotEmpty()) {
            put("identifiers", request.userIdentifiers)
        }

        // Each campaign becomes an object with campaign_id plus campaign_context when present; for
        // example, two campaigns where only the first has a context give [{campaign_id,
        // campaign_context}, {campaign_id}].
        if (request.campaigns.isNotEmpty()) {
            putJsonArray("campaigns") {
                for (campaign in request.campaigns) {
                    val payload = buildJsonObject {
                        put(CAMPAIGN_ID, campaign.campaignMeta.campaignId)
                        campaign.campaignMeta.campaignContext?.also {
                            put(CAMPAIGN_CONTEXT, it.payload.toJsonObject())
                        }
                    }
                    add(payload)
                }
            }
        }
    }

    /**
     * test_data is added only when nortaVanMeta exists and is built by
     * testInAppDataPayloadFromMeta. user_session_attributes is always written, while identifiers
     * are skipped when empty.
     */
    fun buildInAppMetaPayload(requestMeta: InAppMetaRequest) = buildJsonObject {
        put("query_params", requestMeta.defaultParams.build().toJsonObject())
        requestMeta.nortaVanMeta?.also { meta ->
            put("test_data", testInAppDataPayloadFromMeta(meta))
        }
        put("user_session_attributes", requestMeta.inSessionAttributes)
        if (requestMeta.currentUserIdentifiers.isNotEmpty()) {
            put("identifiers", requestMeta.currentUserIdentifiers)
        }
    }

    /**
     * Both keys are always written, and the stats object is taken prebuilt from the stat.
     */
    fun buildStatsPayload(request: StatsUploadRequest) = buildJsonObject {
        put("stats", request.stat.statsJson)
        put("query_params", request.defaultParams.build().toJsonObject())
    }

    fun buildNortaVanEventsPayload(request: NortaVanEventsRequest) = buildJsonObject {
        // Payload entries are copied first. Because put on the builder overwrites an existing key,
        // a payload key named query_params or meta is replaced by the puts that follow.
        request.payload.forEach { (key, value) -> put(key, value) }
        put("query_params", request.queryParams)
        put("meta", request.meta)
    }

    /**
     * Writes only identifiers, so a request with none yields an empty JSON object.
     */
    fun buildTestPayloadCall(campaignRequest: CampaignRequest) = buildJsonObject {
        if (campaignRequest.userIdentifiers.isNotEmpty()) {
            put("identifiers", campaignRequest.userIdentifiers)
        }
    }
}
