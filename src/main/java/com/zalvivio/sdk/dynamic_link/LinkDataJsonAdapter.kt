/*
 * Maps LinkData to and from a one-key JSON object; unknown keys are skipped, and a missing or null
 * link throws.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // The Kotlin source that triggered annotation processing.
 * @com.squareup.moshi.JsonClass(generateAdapter = true)
 * data class LinkData(
 *   val link: kotlin.String,
 * ) { ... }
 * ```
 */
internal class LinkDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkData>() {
  /**
   * Only "link" is recognized; every other key maps to -1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(${"LinkData"})"

  override fun fromJson(reader: JsonReader): LinkData {
    reader.beginObject()

    var link: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null is rejected at once. If the key never appears, link stays null and
        // missingProperty is thrown after endObject.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
      }
    }
    reader.endObject()
    return LinkData(
      link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkData?) {
    // Writing null is refused; nullable use must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
