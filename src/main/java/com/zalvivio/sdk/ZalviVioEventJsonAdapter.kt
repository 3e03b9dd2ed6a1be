/*
 * Converts ZalviVioEvent to and from JSON by hand with Moshi, using one cached child adapter per
 * value type. fromJson streams the object key by key into local variables and records which
 * optional keys actually appeared. It then builds the event from id alone and copies in only those
 * recorded fields. toJson writes every property in a fixed order, putting couponCode under the key
 * c_code.
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ZalviVioEvent. The JSON key c_code maps to the couponCode property.
 */
public class ZalviVioEventJsonAdapter(moshi: Moshi) : JsonAdapter<ZalviVioEvent>() {
  /**
   * selectName returns a key's index in this list, or -1 for an unknown key, and fromJson's when
   * branches are keyed by those indices, so reordering or inserting a name here shifts every
   * branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderId", "productId",
      "currency", "param1", "param2", "param3", "param4", "param5", "param6", "param7", "param8",
      "param9", "param10", "c_code", "discount", "revenue", "ev")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  /**
   * javaObjectType selects the boxed Float so the adapter can return null; the primitive type
   * could not.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "discount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "revenue")

  /**
   * Built from a parameterized type so Moshi resolves one adapter for Map<String, Any>; the last
   * argument is the field name Moshi uses in its error messages.
   */
  private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java), emptySet(), "ev")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ZalviVioEvent").append(')') }

  public override fun fromJson(reader: JsonReader): ZalviVioEvent? {
    var id: String? = null
    var orderId: String? = null
    var productId: String? = null
    var currency: String? = null
    var param1: String? = null
    var param2: String? = null
    var param3: String? = null
    var param4: String? = null
    var param5: String? = null
    var param6: String? = null
    var param7: String? = null
    var param8: String? = null
    var param9: String? = null
    var param10: String? = null
    var couponCode: String? = null
    var discount: Float? = null
    var revenue: Double? = null
    var ev: Map<String, Any>? = null
    reader.beginObject()
    // These flags tell an absent key apart from an explicit null: for {"id":"a","currency":null}
    // currency_set becomes true and currency is overwritten with null, whereas omitting currency
    // leaves whatever ZalviVioEvent initialises it to. id and ev have no flag because a null value
    // for either is rejected.
    var orderId_set = false
    var productId_set = false
    var currency_set = false
    var param1_set = false
    var param2_set = false
    var param3_set = false
    var param4_set = false
    var param5_set = false
    var param6_set = false
    var param7_set = false
    var param8_set = false
    var param9_set = false
    var param10_set = false
    var couponCode_set = false
    var discount_set = false
    var revenue_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id fails immediately with a JsonDataException naming the field,
          // instead of falling through to the missing-property check.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          orderId_set = true
        }
        2 -> {
          productId = nullableStringAdapter.fromJson(reader)
          productId_set = true
        }
        3 -> {
          currency = nullableStringAdapter.fromJson(reader)
          currency_set = true
        }
        4 -> {
          param1 = nullableStringAdapter.fromJson(reader)
          param1_set = true
        }
        5 -> {
          param2 = nullableStringAdapter.fromJson(reader)
          param2_set = true
        }
        6 -> {
          param3 = nullableStringAdapter.fromJson(reader)
          param3_set = true
        }
        7 -> {
          param4 = nullableStringAdapter.fromJson(reader)
          param4_set = true
        }
        8 -> {
          param5 = nullableStringAdapter.fromJson(reader)
          param5_set = true
        }
        9 -> {
          param6 = nullableStringAdapter.fromJson(reader)
          param6_set = true
        }
        10 -> {
          param7 = nullableStringAdapter.fromJson(reader)
          param7_set = true
        }
        11 -> {
          param8 = nullableStringAdapter.fromJson(reader)
          param8_set = true
        }
        12 -> {
          param9 = nullableStringAdapter.fromJson(reader)
          param9_set = true
        }
        13 -> {
          param10 = nullableStringAdapter.fromJson(reader)
          param10_set = true
        }
        14 -> {
          couponCode = nullableStringAdapter.fromJson(reader)
          couponCode_set = true
        }
        15 -> {
          discount = nullableFloatAdapter.fromJson(reader)
          discount_set = true
        }
        16 -> {
          revenue = nullableDoubleAdapter.fromJson(reader)
          revenue_set = true
        }
        17 -> {
          // An explicit null for ev is rejected here; an absent ev key is allowed and handled
          // after the object is built.
          ev = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ev", "ev", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra server fields do not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // endObject has already consumed the closing brace, so a missing id is reported only after the
    // whole object is read.
    return ZalviVioEvent(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    ).apply {
      if (orderId_set) {
        this.orderId = orderId
      }
      if (productId_set) {
        this.productId = productId
      }
      if (currency_set) {
        this.currency = currency
      }
      if (param1_set) {
        this.param1 = param1
      }
      if (param2_set) {
        this.param2 = param2
      }
      if (param3_set) {
        this.param3 = param3
      }
      if (param4_set) {
        this.param4 = param4
      }
      if (param5_set) {
        this.param5 = param5
      }
      if (param6_set) {
        this.param6 = param6
      }
      if (param7_set) {
        this.param7 = param7
      }
      if (param8_set) {
        this.param8 = param8
      }
      if (param9_set) {
        this.param9 = param9
      }
      if (param10_set) {
        this.param10 = param10
      }
      if (couponCode_set) {
        this.couponCode = couponCode
      }
      if (discount_set) {
        this.discount = discount
      }
      if (revenue_set) {
        this.revenue = revenue
      }
      // When ev never appeared, the instance's own initial value is kept.
      this.ev = ev ?: this.ev
    }
  }

  /**
   * Every key is written on each call, but with Moshi's default writer settings a null value drops
   * its name, so {"id":"a"} plus an ev object is emitted when all the other fields are null,
   * unless the writer has serializeNulls enabled.
   */
  public override fun toJson(writer: JsonWriter, value: ZalviVioEvent?) {
    if (value == null) {
      // The adapter handles only non-null events; a nullable caller must go through nullSafe(),
      // which writes JSON null itself.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("param1")
    nullableStringAdapter.toJson(writer, value.param1)
    writer.name("param2")
    nullableStringAdapter.toJson(writer, value.param2)
    writer.name("param3")
    nullableStringAdapter.toJson(writer, value.param3)
    writer.name("param4")
    nullableStringAdapter.toJson(writer, value.param4)
    writer.name("param5")
    nullableStringAdapter.toJson(writer, value.param5)
    writer.name("param6")
    nullableStringAdapter.toJson(writer, value.param6)
    writer.name("param7")
    nullableStringAdapter.toJson(writer, value.param7)
    writer.name("param8")
    nullableStringAdapter.toJson(writer, value.param8)
    writer.name("param9")
    nullableStringAdapter.toJson(writer, value.param9)
    writer.name("param10")
    nullableStringAdapter.toJson(writer, value.param10)
    writer.name("c_code")
    nullableStringAdapter.toJson(writer, value.couponCode)
    writer.name("discount")
    nullableFloatAdapter.toJson(writer, value.discount)
    writer.name("revenue")
    nullableDoubleAdapter.toJson(writer, value.revenue)
    writer.name("ev")
    mapAdapter.toJson(writer, value.ev)
    writer.endObject()
  }
}
