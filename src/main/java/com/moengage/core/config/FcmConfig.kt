/*
 * Serializable holder for a single FCM registration flag, with a factory default.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
data class FcmConfig(val isRegistrationEnabled: Boolean) {
    companion object {
        @JvmStatic
        fun defaultConfig(): FcmConfig {
            // Registration defaults to enabled.
            return FcmConfig(true)
        }
    }
}
