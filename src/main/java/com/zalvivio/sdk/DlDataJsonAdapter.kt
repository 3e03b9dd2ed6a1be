/*
 * Converts DlData to and from a JSON object whose keys are taken from the companion object.
 * fromJson matches each key against the options table and hands its value to a String adapter or a
 * Map adapter, both built once from the given Moshi. toJson writes all three keys in a fixed
 * order.
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [DlData].
 *
 * Unknown keys are skipped; missing keys leave the matching field null.
 */
class DlDataJsonAdapter(moshi: Moshi) : JsonAdapter<DlData>() {

    /**
     * selectName returns a key's position in this list, so the branches 0, 1 and 2 in fromJson
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        KEY_URL,
        KEY_DLV,
        KEY_SDK_PARAMS
    )

    /**
     * Used for both url and dlv; the last argument only names the field Moshi reports in adapter
     * errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), KEY_URL)

    private val sdkParamsAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "sdkParams"
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader
    ): DlData {
        reader.beginObject()
        var url: String? = null
        var dlv: String? = null
        var sdkParams: Map<String, Any>? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { url = stringAdapter.fromJson(reader) }
                1 -> { dlv = stringAdapter.fromJson(reader) }
                2 -> { sdkParams = sdkParamsAdapter.fromJson(reader) }
            }
        }
        reader.endObject()

        return DlData(
            url = url,
            dlv = dlv,
            sdkParams = sdkParams
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(
        writer: JsonWriter,
        value: DlData?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are always written as url, dlv, sdkparams, whatever order the input had.
        writer.beginObject()
        writer.name(KEY_URL)
        stringAdapter.toJson(writer, value.url)
        writer.name(KEY_DLV)
        stringAdapter.toJson(writer, value.dlv)
        writer.name(KEY_SDK_PARAMS)
        sdkParamsAdapter.toJson(writer, value.sdkParams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DlData)"

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_DLV = "dlv"
        /**
         * These must match the names in DlData's Json annotations so that this adapter and the
         * annotated class agree on the JSON layout.
         */
        private const val KEY_SDK_PARAMS = "sdkparams"
    }
}
