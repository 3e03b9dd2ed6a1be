/*
 * Serializes CampaignStats as a map from reason key to a list of InAppStatEvent. It delegates both
 * directions to one map serializer and reuses that serializer's descriptor, so the encoded form is
 * identical to a plain map.
 */
package com.moengage.inapp.internal.serializers

import com.moengage.inapp.internal.model.stats.CampaignStats
import com.moengage.inapp.internal.model.stats.InAppStatEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CampaignStatsSerializer : KSerializer<CampaignStats> {

    private val mapSerializer: KSerializer<Map<String, List<InAppStatEvent>>> =
        MapSerializer(String.serializer(), ListSerializer(InAppStatEvent.serializer()))

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    /**
     * Decoding yields read-only collections, so each list and the outer map are copied into
     * mutable ones before CampaignStats is constructed.
     */
    override fun deserialize(decoder: Decoder): CampaignStats {
        return decoder.decodeSerializableValue(mapSerializer)
            .mapValues { (_, reasonValue) -> reasonValue.toMutableList() }
            .toMutableMap()
            .let(::CampaignStats)
    }

    /**
     * Encodes the reasons map directly, the inverse of deserialize.
     */
    override fun serialize(encoder: Encoder, value: CampaignStats) {
        val map: Map<String, List<InAppStatEvent>> = value.reasons
        encoder.encodeSerializableValue(mapSerializer, map)
    }
}
