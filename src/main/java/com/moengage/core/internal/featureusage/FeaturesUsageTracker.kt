/*
 * Holds one tracker per SDK instance id with an in-memory map of feature-usage key/value pairs.
 * setupUsageTracker and addUsageInfo do their work as runnables on the instance's task handler:
 * setup either clears the persisted info when the stored sync version differs from the current
 * one, or loads it into memory, while adds update the map and set a changed flag. getUsage runs on
 * the caller's thread and returns the map only when that flag is set or shouldTrackUsageMetaData
 * allows it, saving the map and clearing the flag first.
 */
package com.moengage.core.internal.featureusage

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.shouldTrackUsageMetaData
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the feature usage info of an SDK instance and persists it when it is synced.
 */
internal class FeaturesUsageTracker private constructor(
    private val sdkInstance: SdkInstance,
    private val context: Context
) {
    private val tag = "Core_FeaturesUsageTracker"

    /**
     * LinkedHashMap keeps keys in insertion order; it is written from task-handler runnables and
     * read by getUsage on whatever thread calls it.
     */
    private val usageInfos: MutableMap<String, String> = LinkedHashMap()

    /**
     * True once any value has changed since the last successful getUsage; forces getUsage to
     * return data even when the versions alone would not.
     */
    private var hasUsageInfoUpdated = false

    fun addUsageInfo(usageInfo: Map<String, String>) {
        sdkInstance.taskHandler.submitRunnable {
            sdkInstance.logger.log {
                "$tag addUsageInfo(): $usageInfo"
            }
            try {
                for ((key, value) in usageInfo) {
                    // Unchanged pairs are skipped, so adding {"a" to "1"} twice sets the flag only
                    // the first time.
                    if (usageInfos[key] != value) {
                        sdkInstance.logger.log(4) {
                            "$tag addUsageInfo(): Adding key $key with value $value"
                        }
                        usageInfos[key] = value
                        hasUsageInfoUpdated = true
                    }
                }
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(1, throwable) {
                    "$tag addUsageInfo(): "
                }
            }
        }
    }

    /**
     * Gets the usage information for the SDK. This method doesn't reset the usage info.
     *
     * @param lastSyncVersion The version of the last sync operation
     * @param currentVersion The current version
     * @return Map containing the feature usage info
     */
    internal fun getUsage(lastSyncVersion: Int, currentVersion: Int): Map<String, String> {
        try {
            sdkInstance.logger.log {
                "$tag getUsage(): "
            }

            if (!shouldTrackFeatureUsage(lastSyncVersion, currentVersion)) {
                sdkInstance.logger.log { "$tag getUsage(): no need to sync feature usage" }
                // Nothing is persisted and the flag stays as it is on this path.
                return emptyMap()
            }

            // Save to repository for persistence
            CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                .saveFeatureUsageInfo(usageInfos)
            // Cleared only after the save succeeds; if the save throws, the flag stays set and the
            // next call tries again.
            hasUsageInfoUpdated = false

            sdkInstance.logger.log {
                "$tag getUsage(): Returning usage info $usageInfos"
            }

            // This is the tracker's own mutable map, not a copy, so later additions show through
            // it.
            return usageInfos
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag getUsage(): "
            }
            return emptyMap()
        }
    }

    /**
     * Sets up the usage tracker.
     *
     * @param currentVersion The current version
     */
    internal fun setupUsageTracker(currentVersion: Int) {
        sdkInstance.taskHandler.submitRunnable {
            sdkInstance.logger.log {
                "$tag setupUsageTracker(): "
            }
            try {
                val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)

                // Reset the saved usage info when the sync version differs
                if (repository.getUsageMetaDataSyncVersion() != currentVersion) {
                    sdkInstance.logger.log {
                        "$tag setupUsageTracker(): resetting feature usage tracking"
                    }
                    // Only the stored copy is cleared; the in-memory map keeps anything already
                    // added.
                    repository.saveFeatureUsageInfo(emptyMap())
                } else {
                    // Load existing usage info
                    usageInfos.putAll(repository.getFeatureUsageInfo())
                }

            } catch (throwable: Throwable) {
                sdkInstance.logger.log(1, throwable) {
                    "$tag setupUsageTracker(): "
                }
            }
        }
    }

    internal fun shouldTrackFeatureUsage(lastSyncVersion: Int, currentVersion: Int): Boolean {
        return hasUsageInfoUpdated || shouldTrackUsageMetaData(lastSyncVersion, currentVersion)
    }

    companion object {
        private val instances: MutableMap<String, FeaturesUsageTracker> = ConcurrentHashMap()

        fun getInstance(
            context: Context,
            sdkInstance: SdkInstance
        ): FeaturesUsageTracker {
            // Lock-free lookup first; the second check inside the lock makes sure two threads
            // never create separate trackers for the same instance id.
            instances[sdkInstance.instanceMeta.instanceId]?.let { return it }

            synchronized(instances) {
                instances[sdkInstance.instanceMeta.instanceId]?.let { return it }
                val featuresUsageTracker = FeaturesUsageTracker(sdkInstance, context)
                instances[sdkInstance.instanceMeta.instanceId] = featuresUsageTracker
                return featuresUsageTracker
            }
        }

        internal fun clearInstance() {
            // Drops every registered tracker; callers that still hold one keep using it, and the
            // next getInstance creates a new one.
            instances.clear()
        }
    }
}
