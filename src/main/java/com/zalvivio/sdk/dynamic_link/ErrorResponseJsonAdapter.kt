/*
 * Reads and writes ErrorResponse as a JSON object whose four keys are all required and non-null.
 * fromJson collects values into nullable locals and skips unknown keys. It then builds the object,
 * throwing if any key was absent. toJson writes the keys in a fixed order.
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
 * data class ErrorResponse(
 *   val statusCode: kotlin.Int,
 *   val errorCode: kotlin.String,
 *   val codeMsg: kotlin.String,
 *   val message: kotlin.String,
 * ) { ... }
 * ```
 */
internal class ErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
  /**
   * These positions match the when branches in fromJson: 0 statusCode through 3 message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "errorCode",
      "codeMsg", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "statusCode")

  /**
   * This one string adapter serves errorCode, codeMsg and message alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  override fun toString(): String = "GeneratedJsonAdapter(${"ErrorResponse"})"

  override fun fromJson(reader: JsonReader): ErrorResponse {
    reader.beginObject()

    var statusCode: Int? = null
    var errorCode: String? = null
    var codeMsg: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws unexpectedNull here. That differs from the missingProperty
        // error thrown below when the key never appears.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
            reader)
        1 -> errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode",
            reader)
        2 -> codeMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeMsg", "codeMsg", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing, the error names the
    // earliest one in this order.
    return ErrorResponse(
      statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
      errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
      codeMsg = codeMsg ?: throw Util.missingProperty("codeMsg", "codeMsg", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    // A null value is rejected; nullable use needs a wrapping adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("errorCode")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.name("codeMsg")
    stringAdapter.toJson(writer, value_.codeMsg)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
