/*
 * Carries one required link string, read from the "link" key.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkData(
    @Json(name = "link")
    val link : String
)
