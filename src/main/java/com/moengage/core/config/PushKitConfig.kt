/*
 * Serializable holder for a single push kit registration flag, with a factory default.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * Class represents push kit configuration
 */
@Serializable
data class PushKitConfig(val isRegistrationEnabled: Boolean) {
    companion object {
        @JvmStatic
        fun defaultConfig(): PushKitConfig {
            // Registration starts disabled, unlike the FCM default.
            return PushKitConfig(false)
        }
    }
}
