package com.moengage.inapp.internal.model.stats

import com.moengage.inapp.internal.serializers.CampaignStatsSerializer
import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable(with = CampaignStatsSerializer::class)
public data class CampaignStats(val reasons: Map<String, List<InAppStatEvent>> = mutableMapOf())
