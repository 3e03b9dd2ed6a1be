package io.fenbelor.sdk.models.response

/** The service's answer for a link: whether it is a FenbeLor link, and the deep link it stands for. */
data class DeeplinkData(
    val isFenbelor: Boolean = false,
    val deeplink: String? = null,
    val params: Map<String, Any?>? = null
)
