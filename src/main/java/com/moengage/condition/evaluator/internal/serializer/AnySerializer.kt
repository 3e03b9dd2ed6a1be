/*
 * Writes loosely typed values (String, Int, Long, Double, Boolean, lists and maps) through a
 * kotlinx.serialization encoder, handling nested lists and maps by handing each element back to a
 * new AnySerializer; decoding is not supported.
 */
package com.moengage.condition.evaluator.internal.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AnySerializer : KSerializer<Any?> {
    /**
     * Rebuilt on every access as an empty class descriptor, so it describes no element shape for
     * the values written.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("AnySerializer") {}

    // Serialization only; decoding always yields null.
    override fun deserialize(decoder: Decoder): Any? = null

    override fun serialize(encoder: Encoder, value: Any?) {
        // Any other type, including null, Float or Short, is written as null. Map keys are cast to
        // String, so a non-String key throws ClassCastException. For example, mapOf("a" to
        // listOf(1, 2.5)) encodes as {"a":[1,2.5]} in JSON.
        when (value) {
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Long -> encoder.encodeLong(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is List<*> -> encoder.encodeSerializableValue(ListSerializer(AnySerializer()), value.map { it })
            is Map<*, *> -> encoder.encodeSerializableValue(
                MapSerializer(String.serializer(), AnySerializer()),
                value.mapKeys { it.key as String }
            )
            else -> encoder.encodeNull()
        }
    }
}
