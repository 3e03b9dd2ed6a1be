/*
 * Response model with a required success flag and optional message (default "Unknown error"),
 * error and link data.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicLinkResponse(
    val success: Boolean,
    val message : String? = "Unknown error",
    val error: ErrorResponse? = null,
    val data: LinkData? = null
)
