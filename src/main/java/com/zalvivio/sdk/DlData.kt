/*
 * Holds one decoded payload: a url, a dlv string and a free-form parameter map, each nullable.
 */
package com.zalvivio.sdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DlData(
    @Json(name = "url")
    val url: String?,

    @Json(name = "dlv")
    val dlv: String?,

    @Json(name = "sdkparams")
    val sdkParams: Map<String, Any>?
)
