/*
 * Defines a mutable link description. Its nested Builder creates one instance and presets the
 * optional string fields to empty strings and sdkParameters to an empty map, leaving link,
 * deepLink and the parameter objects null.
 */
package com.zalvivio.sdk.dynamic_link

import android.net.Uri
import kotlin.collections.emptyMap

/**
 * A mutable holder. Its properties start null unless something assigns them, except the
 * link-generation fields (url, channel, campaign, mediaSource, p1-p5), which start empty.
 */
class DynamicLink {

    var uriPrefix: String? = null
    var link: Uri? = null
    var fallbackLink: String? = null
    var domainUriPrefix: String? = null
    var androidParameters: AndroidParameters? = null
    var iosParameters: IosParameters? = null
    var desktopParameters: DesktopParameters? = null
    /**
     * Typed Any?, so code that reads it must check or cast it; the Builder stores an empty
     * Map<String, String> here.
     */
    var sdkParameters: Any? = null
    var socialMetaTagParameters: SocialMetaTagParameters? = null
    var installId: String? = null
    var appKey: String? = null
    var templateId: String? = null
    var brandDomain: String? = null
    var deepLinkValue: String? = null
    var attrParameter: String? = null
    var redirection: String? = null
    var socialMedia: String? = null
    var url: String = ""
    var deepLink: Uri? = null
    var domain: String? = null
    var name: String? = null
    /**
     * The Builder does not preset this, so it stays null until something assigns it.
     */
    var parameters: Map<String, String>? = null
    var channel: String = ""
    var campaign: String = ""
    var mediaSource: String = ""
    var p1: String = ""
    var p2: String = ""
    var p3: String = ""
    var p4: String = ""
    var p5: String = ""

    class Builder {
        /**
         * Created once in init, so each Builder owns exactly one DynamicLink and every read
         * returns that same instance.
         */
        val dynamicLink: DynamicLink

        init {
            this.dynamicLink = DynamicLink().apply {
                uriPrefix = ""
                fallbackLink = ""
                domainUriPrefix = ""
                sdkParameters = emptyMap<String, String>()
                installId = ""
                appKey = ""
                templateId = ""
                brandDomain = ""
                deepLinkValue = ""
                attrParameter = ""
                redirection = ""
                socialMedia = ""
            }
        }

    }
}
