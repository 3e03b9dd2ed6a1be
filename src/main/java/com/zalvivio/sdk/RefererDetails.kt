package com.zalvivio.sdk

/** The Play install referrer URL with its click and install times, as InstallReferrer reads them. */
data class RefererDetails(val url: String, val clickTime: String, val installTime: String)

/** The Xiaomi GetApps referrer with its click and install-begin times in seconds. */
data class XiaomiReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Int,
    val installBeginTimestampSeconds: Int
)
