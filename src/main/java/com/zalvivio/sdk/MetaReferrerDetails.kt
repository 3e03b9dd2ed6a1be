/*
 * Holds a referrer string, a timestamp and isCT; Moshi generates its JSON adapter.
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaReferrerDetails(
    val installReferrer: String,
    val actualTimestamp: Long,
    val isCT: Int
) {
    companion object
}
