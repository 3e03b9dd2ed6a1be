/*
 * Holds mutable SDK settings and, when constructed, sets the shared Factory.logger level and
 * registers itself as Factory.config. Only the first instance is registered; any later one logs a
 * warning and is never stored, so changes made on it are not seen through Factory.
 */
package com.zalvivio.sdk

import android.content.Context
import java.util.logging.Level
import level.game.LevelApplication

class ZalviVioSDKConfig(context: LevelApplication) {
    var context: Context = context
    var deepLinkListener: DeepLinkListener? = null
    var installReferrer: String = ""
    var advertisingId: String = ""
    var userId: String = ""
    var facebookAppId: String = ""
    var debug: Boolean = false
    var wbc: String? = null

    init {
        // Replaces the value given by the property initialiser with the application context.
        this.context = context.applicationContext

        // With env fixed to "production", the logger is always set to SEVERE.
        val env = "production"
        val logLevel = if (env == "production") {
            Level.SEVERE
        } else {
            Level.FINEST
        }

        val logger = Factory.logger
        logger.level = logLevel
        // Only the first configuration is registered
        if (Factory.config != null) {
            logger.warning("ZalviVioSDKConfig was already initialised – second initialisation ignored.")
        } else {
            Factory.config = this
        }
    }

    /**
     * toString returns the cipher transformation string, for example "AES/GCM/NoPadding", rather
     * than the constant name AES_GCM.
     */
    enum class EncryptionType(private val algorithmName: String) {
        AES_GCM("AES/GCM/NoPadding");

        override fun toString(): String = algorithmName
    }

    enum class Region { IN, GLOBAL }
}
