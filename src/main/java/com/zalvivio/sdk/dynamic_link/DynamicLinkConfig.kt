/*
 * Flattens the link-generation settings into a snake_case map. The four required fields are always
 * present, and each optional field is added only when it is non-null.
 */
package com.zalvivio.sdk.dynamic_link

/**
 * The body of a link-generation request (fields as DynamicLinkConfigJsonAdapter reads and writes
 * them, under their snake_case keys).
 */
data class DynamicLinkConfig(
    val installId: String,
    val appKey: String,
    val templateId: String,
    val link: String,
    val brandDomain: String? = null,
    val deepLinkValue: String? = null,
    val sdkParameter: Map<String, String>? = null,
    val redirection: Redirection? = null,
    val attrParameter: Map<String, String>? = null,
    val socialMedia: SocialMedia? = null
) {
    /**
     * A fresh map is built on each call, so the caller can change it without touching this object.
     */
    fun toMutableMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>(
            "install_id" to installId,
            "app_key" to appKey,
            "template_id" to templateId,
            "link" to link
        )
        // A null field leaves its key out instead of storing null, so a config that sets only
        // brandDomain gives five keys.
        brandDomain?.let { map["brand_domain"] = it }
        deepLinkValue?.let { map["deep_link_value"] = it }
        sdkParameter?.let { map["sdk_parameter"] = it }
        // Redirection and socialMedia are nested as their own maps, while the two string maps are
        // stored as they are.
        redirection?.let { map["redirection"] = it.toMutableMap() }
        attrParameter?.let { map["attr_parameter"] = it }
        socialMedia?.let { map["social_media"] = it.toMutableMap() }
        return map
    }
}
