/*
 * Reads and writes SocialMedia as a JSON object with keys title, description and image, sharing
 * one Moshi string adapter for all three values. fromJson records in a bitmask which keys
 * appeared, then calls the plain constructor when all were present, or otherwise a reflective
 * constructor that applies the class defaults for the missing ones. toJson writes all three keys
 * in fixed order.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SocialMediaJsonAdapter : JsonAdapter<SocialMedia> {

  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("title", "description",
      "image"))

  private val stringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<SocialMedia>? = null

  public constructor(moshi: Moshi) {
    val publicStringType = String::class.java
    this.stringAdapter = moshi.adapter(publicStringType, emptySet(), "title")
  }

  public override fun fromJson(reader: JsonReader): SocialMedia {
    // Starts with every bit set; bits 0, 1 and 2 are cleared when title, description and image are
    // read, even if the JSON value is null.
    var mask0 = -1
    var title: String? = null
    var description: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          title = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          description = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          image = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (4).inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys seen leaves 0xfffffff8; with only title present the mask is 0xfffffff9, so
    // description and image take their defaults below.
    if (mask0 == 0xfffffff8.toInt()) {
      return SocialMedia(
          title = title,
          description = description,
          image = image
      )
    }
    @Suppress("UNCHECKED_CAST")
    var constructorRef = this.constructorRef
    // The defaults constructor is looked up once and cached; concurrent first calls may each look
    // it up.
    if (constructorRef == null) {
      constructorRef = SocialMedia::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(
        title,
        description,
        image,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SocialMedia?) {
    // A null value is rejected, so callers must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.name("image")
    this.stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SocialMedia").append(')') }
}
