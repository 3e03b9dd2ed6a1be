/*
 * Converts MetaReferrerDetails to and from a JSON object with a string installReferrer, a long
 * actualTimestamp and an int isCT. Reading matches keys against a prebuilt options table, hands
 * each value to a per-type adapter obtained from Moshi, and keeps results in nullable locals until
 * the object closes. A null or absent field fails the read, and unknown keys are skipped. Writing
 * emits the same three names in fixed order.
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class MetaReferrerDetailsJsonAdapter(
    moshi: Moshi
): JsonAdapter<MetaReferrerDetails>() {

    /**
     * The order of these names sets the indices selectName returns, so 0, 1 and 2 in the when
     * below must stay aligned with it.
     */
    private val options = JsonReader.Options.of("installReferrer",
        "actualTimestamp",
        "isCT")

    private val installReferrerAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "installReferrer")

    private val actualTimestampAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "actualTimestamp")

    private val isCTAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "isCT")

    override fun fromJson(reader: JsonReader): MetaReferrerDetails? {
        // Null here means the key has not been seen yet; if a key repeats in the input, the last
        // value read wins.
        var installReferrer: String? = null
        var actualTimestamp: Long? = null
        var isCT: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws at once instead of falling through to the
                // missing-property check.
                0 -> installReferrer = installReferrerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("installReferrer",
                            "installReferrer",
                            reader)

                1 -> actualTimestamp = actualTimestampAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("actualTimestamp",
                            "actualTimestamp",
                            reader)

                2 -> isCT = isCTAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isCT",
                            "isCT",
                            reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"installReferrer":"x","isCT":1}, actualTimestamp stays null, so missingProperty is
        // thrown for it.
        return MetaReferrerDetails(
            installReferrer = installReferrer ?: throw Util.missingProperty("installReferrer",
                "installReferrer",
                reader),
            actualTimestamp = actualTimestamp ?: throw Util.missingProperty("actualTimestamp",
                "actualTimestamp",
                reader),
            isCT = isCT ?: throw Util.missingProperty("isCT",
                "isCT",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MetaReferrerDetails?) {
        // A null value throws before anything is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was " +
                    "null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("installReferrer")
        installReferrerAdapter.toJson(writer, value.installReferrer)
        writer.name("actualTimestamp")
        actualTimestampAdapter.toJson(writer, value.actualTimestamp)
        writer.name("isCT")
        isCTAdapter.toJson(writer, value.isCT)
        writer.endObject()
    }

    /**
     * The capacity 41 is 21 characters for the prefix and its opening parenthesis, plus 19 for the
     * type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MetaReferrerDetails").append(')')
    }
}
