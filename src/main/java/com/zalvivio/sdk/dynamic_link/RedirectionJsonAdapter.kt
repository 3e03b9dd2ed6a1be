/*
 * Reads and writes Redirection as a JSON object with keys android, ios and desktop, sharing one
 * Moshi string adapter for all three values. fromJson records in a bitmask which keys appeared,
 * then calls the plain constructor when all were present, or otherwise a reflective constructor
 * that applies the class defaults for the missing ones. toJson writes all three keys in fixed
 * order.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RedirectionJsonAdapter : JsonAdapter<Redirection> {

  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("android", "ios",
      "desktop"))

  private val stringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<Redirection>? = null

  public constructor(moshi: Moshi) {
    val publicStringType = String::class.java
    this.stringAdapter = moshi.adapter(publicStringType, emptySet(), "android")
  }

  public override fun fromJson(reader: JsonReader): Redirection {
    // Starts with every bit set; bits 0, 1 and 2 are cleared when android, ios and desktop are
    // read, even if the JSON value is null.
    var mask0 = -1
    var android: String? = null
    var ios: String? = null
    var desktop: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          android = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          ios = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          desktop = this.stringAdapter.fromJson(reader)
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
    // All three keys seen leaves 0xfffffff8; with only ios present the mask is 0xfffffffd, so
    // android and desktop take their defaults below.
    if (mask0 == 0xfffffff8.toInt()) {
      return Redirection(
          android = android,
          ios = ios,
          desktop = desktop
      )
    }
    @Suppress("UNCHECKED_CAST")
    var constructorRef = this.constructorRef
    // The defaults constructor is looked up once and cached; concurrent first calls may each look
    // it up.
    if (constructorRef == null) {
      constructorRef = Redirection::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(
        android,
        ios,
        desktop,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Redirection?) {
    // A null value is rejected, so callers must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    this.stringAdapter.toJson(writer, value.android)
    writer.name("ios")
    this.stringAdapter.toJson(writer, value.ios)
    writer.name("desktop")
    this.stringAdapter.toJson(writer, value.desktop)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Redirection").append(')') }
}
