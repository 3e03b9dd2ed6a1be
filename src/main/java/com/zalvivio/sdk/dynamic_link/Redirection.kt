/*
 * Holds optional per-platform redirect targets read from the JSON keys android, ios and desktop,
 * and flattens them into a string map.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Redirection(
  @Json(name = "android") val android: String? = null,
  @Json(name = "ios") val ios: String? = null,
  @Json(name = "desktop") val desktop: String? = null
){
  /**
   * Null targets become empty strings, so the map always has all three keys.
   */
  fun toMutableMap(): MutableMap<String, String> {
    return mutableMapOf(
      "android" to (android ?: ""),
      "ios" to (ios ?: ""),
      "desktop" to (desktop ?: "")
    )
  }
}
