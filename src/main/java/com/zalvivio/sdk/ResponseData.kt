package com.zalvivio.sdk

import com.squareup.moshi.JsonClass

/**
 * The reply of the ZalviVio endpoints (fields as ResponseDataJsonAdapter reads them); "data"
 * carries a resolved deep link.
 */
@JsonClass(generateAdapter = true)
data class ResponseData(
    val success: Boolean,
    val id: String? = null,
    val ad: String? = null,
    val adId: String? = null,
    val camp: String? = null,
    val campId: String? = null,
    val adSet: String? = null,
    val adSetId: String? = null,
    val channel: String? = null,
    val p1: String? = null,
    val p2: String? = null,
    val p3: String? = null,
    val p4: String? = null,
    val p5: String? = null,
    val clickId: String? = null,
    val dlv: String? = null,
    val pid: String? = null,
    val partner: String? = null,
    val isRetargeting: Boolean? = null,
    val message: String? = null,
    val data: DlData? = null
)
