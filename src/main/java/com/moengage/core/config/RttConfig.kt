/*
 * Serializable holder for one flag controlling background sync, with a factory default.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
data class RttConfig(val isBackgroundSyncEnabled: Boolean) {
    companion object {
        @JvmStatic
        fun defaultConfig(): RttConfig {
            // Background sync defaults to enabled.
            return RttConfig(true)
        }
    }
}
