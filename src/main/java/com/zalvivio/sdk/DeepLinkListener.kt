package com.zalvivio.sdk

/**
 * Declares no members, so implementing it requires no methods.
 */
interface DeepLinkListener
