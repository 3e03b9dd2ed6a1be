/*
 * Converts DynamicLinkResponse to and from a JSON object, handing each field value to an adapter
 * fetched from Moshi at construction. Reading gathers the fields into locals while a bitmask
 * records which optional keys appeared. The mask then chooses between the plain constructor and a
 * cached, reflectively found constructor that applies the Kotlin defaults. Writing emits all four
 * keys in a fixed order.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // The Kotlin source that triggered annotation processing.
 * @com.squareup.moshi.JsonClass(generateAdapter = true)
 * data class DynamicLinkResponse(
 *   val success: kotlin.Boolean,
 *   val message: kotlin.String? = "Unknown error",
 *   val error: com.zalvivio.sdk.dynamic_link.ErrorResponse? = null,
 *   val data: com.zalvivio.sdk.dynamic_link.LinkData? = null,
 * ) { ... }
 * ```
 */
internal class DynamicLinkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicLinkResponse>() {
  /**
   * This order sets the indices selectName returns in fromJson: 0 success, 1 message, 2 error, 3
   * data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "error",
      "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val errorAdapter: JsonAdapter<ErrorResponse?> = moshi.adapter(ErrorResponse::class.java,
      emptySet(), "error")

  private val linkDataAdapter: JsonAdapter<LinkData?> = moshi.adapter(LinkData::class.java, emptySet(),
      "data")

  /**
   * Looked up once and then reused; if two threads race here, the lookup is simply repeated.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicLinkResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DynamicLinkResponse"})"

  override fun fromJson(reader: JsonReader): DynamicLinkResponse {
    var message: String? = "Unknown error"
    var error: ErrorResponse? = null
    var data: LinkData? = null

    // All bits start set; reading message, error or data clears bit 1, 2 or 3, and a bit still set
    // means use the default.
    var mask0 = -1
    reader.beginObject()

    var success: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws here; an absent key is reported later as missing.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        }
        1 -> {
          // An explicit null still clears the bit, so message becomes null, not "Unknown error".
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          error = errorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          data = linkDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has bits 1 to 3 cleared, so all optional keys appeared and no defaults are
    // needed.
    if (mask0 == 0xfffffff1.toInt()) {
      return DynamicLinkResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message,
        error = error,
        data = data
      )
    } else {
      // Example: {"success":true} leaves bits 1 to 3 set, so this constructor fills message with
      // "Unknown error" and error and data with null.
      val localConstructor: Constructor<DynamicLinkResponse> =
          this.constructorRef ?: DynamicLinkResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          String::class.java,
          ErrorResponse::class.java,
          LinkData::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          success ?: throw Util.missingProperty("success", "success", reader),
          message,
          error,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DynamicLinkResponse?) {
    // Null values are refused; nullable use needs a wrapping adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("data")
    linkDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
