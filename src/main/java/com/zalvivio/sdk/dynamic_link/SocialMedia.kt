/*
 * Holds optional social-preview fields read from the JSON keys title, description and image, and
 * flattens them into a string map.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialMedia(
  @Json(name = "title") val title: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "image") val image: String? = null
){
  /**
   * Null fields become empty strings, so the map always has all three keys.
   */
  fun toMutableMap(): MutableMap<String, String> {
    return mutableMapOf(
      "title" to (title ?: ""),
      "description" to (description ?: ""),
      "image" to (image ?: "")
    )
  }
}
