package com.zalvivio.sdk.dynamic_link

import android.net.Uri
import kotlin.collections.emptyMap

/**
 * A mutable holder whose properties are all nullable. They start null unless something assigns
 * them.
 */
class DynamicLink {

    var uriPrefix: String? = null
    var link: Uri? = null
    var fallbackLink: String? = null
    var domainUriPrefix: String? = null
    var androidParameters: AndroidParameters? = null
    var iosParameters: IosParameters? = null
    var desktopParameters: DesktopParameters? = null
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

    class Builder {
        val dynamicLink: DynamicLink

        init {
            // Starts the string fields empty and sdkParameters as an empty map. Link and the four
            // parameter objects stay null.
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
