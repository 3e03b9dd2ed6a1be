/*
 * Converts between a JSON object and ResponseData using Moshi. fromJson reads each known key into
 * its own local variable through a delegate adapter for that key's type, then builds ResponseData
 * from those locals. toJson writes every property back under the same key names. The names in
 * options and the numbered branches in fromJson share one index order, so adding or reordering a
 * key means changing both. Only success is required; every other property stays null when its key
 * is absent.
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [ResponseData]을 위한 JsonAdapter
 */
class ResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseData>() {
    /**
     * selectName returns a name's position in this list. That position picks the branch in
     * fromJson; for example, "adId" is index 3 and fills _adId.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "success", "id", "ad", "adId", "camp", "campId", "adSet", "adSetId", "channel",
            "p1", "p2", "p3", "p4", "p5", "clickId", "dlv", "pid", "partner", "isRetargeting",
            "message", "data"
        )

    /**
     * This adapter uses the primitive Boolean type. A JSON null for success is rejected instead of
     * being stored.
     */
    val successAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * A single nullable String adapter is shared by every string key, not just id.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Boolean type lets JSON null be read as null for isRetargeting, unlike
     * successAdapter.
     */
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRetargeting")

    val dataAdapter: JsonAdapter<DlData?> =
        moshi.adapter(DlData::class.java, emptySet(), "data")

    /**
     * If a key appears twice, the second value overwrites the first, so the last one wins. Keys
     * that never appear leave their locals null.
     */
    override fun fromJson(reader: JsonReader): ResponseData {
        var _success: Boolean? = null
        var _id: String? = null
        var _ad: String? = null
        var _adId: String? = null
        var _camp: String? = null
        var _campId: String? = null
        var _adSet: String? = null
        var _adSetId: String? = null
        var _channel: String? = null
        var _p1: String? = null
        var _p2: String? = null
        var _p3: String? = null
        var _p4: String? = null
        var _p5: String? = null
        var _clickId: String? = null
        var _dlv: String? = null
        var _pid: String? = null
        var _partner: String? = null
        var _isRetargeting: Boolean? = null
        var _message: String? = null
        var _data: DlData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for success throws here, while a missing key is caught later at
                // construction.
                0 -> _success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> _id = stringAdapter.fromJson(reader)
                2 -> _ad = stringAdapter.fromJson(reader)
                3 -> _adId = stringAdapter.fromJson(reader)
                4 -> _camp = stringAdapter.fromJson(reader)
                5 -> _campId = stringAdapter.fromJson(reader)
                6 -> _adSet = stringAdapter.fromJson(reader)
                7 -> _adSetId = stringAdapter.fromJson(reader)
                8 -> _channel = stringAdapter.fromJson(reader)
                9 -> _p1 = stringAdapter.fromJson(reader)
                10 -> _p2 = stringAdapter.fromJson(reader)
                11 -> _p3 = stringAdapter.fromJson(reader)
                12 -> _p4 = stringAdapter.fromJson(reader)
                13 -> _p5 = stringAdapter.fromJson(reader)
                14 -> _clickId = stringAdapter.fromJson(reader)
                15 -> _dlv = stringAdapter.fromJson(reader)
                16 -> _pid = stringAdapter.fromJson(reader)
                17 -> _partner = stringAdapter.fromJson(reader)
                18 -> _isRetargeting = booleanAdapter.fromJson(reader)
                19 -> _message = stringAdapter.fromJson(reader)
                20 -> _data = dataAdapter.fromJson(reader)
                -1 -> {
                    // skipName and skipValue consume an unknown name and its whole value,
                    // including nested objects or arrays. Skipping only the name would leave the
                    // value in place, and the next selectName would read it as if it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before returning, so the reader is positioned after it for any
        // enclosing adapter.
        reader.endObject()
        // A missing success key throws missingProperty. For example, {"id":"x"} fails, while
        // {"success":true} yields a ResponseData with every other field null.
        return ResponseData(
            success = _success ?: throw Util.missingProperty("success", "success", reader),
            id = _id,
            ad = _ad,
            adId = _adId,
            camp = _camp,
            campId = _campId,
            adSet = _adSet,
            adSetId = _adSetId,
            channel = _channel,
            p1 = _p1,
            p2 = _p2,
            p3 = _p3,
            p4 = _p4,
            p5 = _p5,
            clickId = _clickId,
            dlv = _dlv,
            pid = _pid,
            partner = _partner,
            isRetargeting = _isRetargeting,
            message = _message,
            data = _data
        )
    }

    /**
     * All 21 keys are written in the same order as options. Null properties reach the nullable
     * delegates, so whether they appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseData?) {
        // Top-level nulls are rejected, and callers needing them must use nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // JsonWriter requires name() before each value inside an object. A missing or reordered
        // name call would break the output.
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ad")
        stringAdapter.toJson(writer, value_.ad)
        writer.name("adId")
        stringAdapter.toJson(writer, value_.adId)
        writer.name("camp")
        stringAdapter.toJson(writer, value_.camp)
        writer.name("campId")
        stringAdapter.toJson(writer, value_.campId)
        writer.name("adSet")
        stringAdapter.toJson(writer, value_.adSet)
        writer.name("adSetId")
        stringAdapter.toJson(writer, value_.adSetId)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("p1")
        stringAdapter.toJson(writer, value_.p1)
        writer.name("p2")
        stringAdapter.toJson(writer, value_.p2)
        writer.name("p3")
        stringAdapter.toJson(writer, value_.p3)
        writer.name("p4")
        stringAdapter.toJson(writer, value_.p4)
        writer.name("p5")
        stringAdapter.toJson(writer, value_.p5)
        writer.name("clickId")
        stringAdapter.toJson(writer, value_.clickId)
        writer.name("dlv")
        stringAdapter.toJson(writer, value_.dlv)
        writer.name("pid")
        stringAdapter.toJson(writer, value_.pid)
        writer.name("partner")
        stringAdapter.toJson(writer, value_.partner)
        writer.name("isRetargeting")
        booleanAdapter.toJson(writer, value_.isRetargeting)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(ResponseData)": 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ResponseData").append(')')
    }
}
