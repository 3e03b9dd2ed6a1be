package com.zalvivio.sdk

/**
 * Receives the deep links the SDK resolves: the deferred one at initialize and those parseDeepLink
 * finds.
 */
interface DeepLinkListener {
    fun onDeepLink(deepLink: DeepLink)
}
