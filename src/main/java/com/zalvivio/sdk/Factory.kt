/*
 * Holds process-wide SDK state: a config that callers must set before use, checked by
 * checkInitialized, and a logger limited to severe messages.
 */
package com.zalvivio.sdk

import java.util.logging.Level
import java.util.logging.Logger

internal object Factory {
    @Volatile
    internal var config: ZalviVioSDKConfig? = null

    internal val logger: Logger =
        Logger.getLogger("apptrovesdk").apply {
            level = Level.SEVERE
        }

    internal fun checkInitialized() {
        if (config == null) {
            throw IllegalStateException("ZalviVioSDKConfig is not initialized.")
        }
    }
}
