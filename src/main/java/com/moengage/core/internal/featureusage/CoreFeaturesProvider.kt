/*
 * Records where the SDK instance's init config came from as one feature-usage entry, handed to the
 * per-instance FeaturesUsageTracker, which applies it on the instance's task handler.
 */
package com.moengage.core.internal.featureusage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import java.util.Locale

/**
 * Tracks the source of the initialisation config as feature usage.
 */
internal class CoreFeaturesProvider(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    private val tag = "Core_CoreFeaturesProvider"

    fun trackInitialisationConfigUsage() {
        try {
            sdkInstance.logger.log {
                "$tag trackInitialisationConfigUsage(): "
            }
            
            val instance = FeaturesUsageTracker.getInstance(context, sdkInstance)
            // Lowercasing with Locale.ROOT keeps the stored value the same whatever the device's
            // default locale is.
            val initialisationConfigSource =
                sdkInstance.initConfig.source.name.lowercase(Locale.ROOT)
            
            instance.addUsageInfo(
                mapOf(
                    "initialisationConfigSource" to initialisationConfigSource
                )
            )
        } catch (throwable: Throwable) {
            // Any failure, including in getting the tracker, is only logged and never reaches the
            // caller.
            sdkInstance.logger.log(1, throwable) {
                "$tag trackInitialisationConfigUsage(): "
            }
        }
    }
}
