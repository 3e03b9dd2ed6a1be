/*
 * Uploads the stored crash traces of one SDK instance as remote logs, with one handler per
 * instance id kept in a process-wide cache. getInstance returns the cached handler, and
 * syncPendingCrashLogsAsync queues syncPendingCrashLogs as a job. That method drains the
 * repository in repeated reads, wrapping each crash with the meta built by getCrashLogData. A
 * batch is marked synced and deleted only after syncLogs reports success; otherwise it stays
 * stored for a later run.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.deviceManufacturer
import com.moengage.core.internal.utils.getAppState
import com.moengage.core.internal.utils.getDeviceModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class CrashSyncHandler private constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    private val tag = "Core_CrashSyncHandler"

    internal fun syncPendingCrashLogs() {
        try {
            sdkInstance.logger.log { "$tag syncPendingCrashLogs(): " }
            // Locking on the handler stops two syncs of the same instance from reading and sending
            // the same crashes at once.
            synchronized(this) {
                if (!sdkInstance.remoteConfig.crashTrackerConfig.status) {
                    sdkInstance.logger.log { "$tag syncPendingCrashLogs(): Crash tracker not enabled" }
                    return@synchronized
                }
                val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                // Sync stored crashes in batches until none are left or a sync fails.
                while (true) {
                    // Passes 30 as the batch request; the loop ends only when a read comes back
                    // empty or a send fails, so crashes saved while the loop runs are picked up by
                    // a later pass.
                    val crashData = repository.getCrashData(30)
                    if (crashData.isEmpty()) {
                        sdkInstance.logger.log { "$tag syncPendingCrashLogs(): no remaining crashes to sync" }
                        return
                    }
                    val remoteLogs = crashData.map {
                        RemoteLog(
                            type = "crash",
                            tag = currentMillis().toString(),
                            message = RemoteMessage(
                                messageType = "",
                                logData = getCrashLogData(it.crashId, it.time.toString()),
                                message = it.trace
                            )
                        )
                    }
                    // On failure the loop stops without touching the batch, so those crashes stay
                    // stored and the next sync retries them.
                    if (repository.syncLogs(remoteLogs).not()) {
                        sdkInstance.logger.log { "$tag syncPendingCrashLogs(): failed to sync log" }
                        return@synchronized
                    }
                    // The batch is recorded as synced before its rows are deleted, so a failure
                    // between the two calls leaves the rows to be resent rather than dropped.
                    repository.saveSyncedCrashData(crashData)
                    repository.deleteSyncedCrashes(crashData)
                }
            }
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag syncPendingCrashLogs(): " }
        }
    }

    /**
     * Any failure while queuing is logged and swallowed, so callers such as the exception handler
     * carry on.
     */
    internal fun syncPendingCrashLogsAsync() {
        try {
            sdkInstance.logger.log { "$tag syncPendingCrashLogsAsync(): " }
            sdkInstance.taskHandler
                .execute(Job("TAG_SYNC_CRASH_LOG", true) { syncPendingCrashLogs() })
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag syncPendingCrashLogsAsync(): " }
        }
    }

    /**
     * Builds one meta LogData whose JSON string holds the crash id and time, plus the device
     * manufacturer, model and app state. The device values and app state are read when the sync
     * runs, not when the crash happened.
     */
    internal fun getCrashLogData(crashId: String, crashTime: String): List<LogData> {
        val meta = buildJsonObject {
            put("crashId", crashId)
            put("crashTime", crashTime)
            put("manufacturer", deviceManufacturer())
            put("model", getDeviceModel())
            put("appState", getAppState())
        }.toString()
        return listOf(LogData("meta", meta))
    }

    companion object {
        private val instances = ConcurrentHashMap<String, CrashSyncHandler>()

        /**
         * Double-checked lookup: the lock-free read serves the usual case, and the second read
         * under the lock stops two threads from creating separate handlers for one instance id.
         * The context and instance from the first call stay with the handler for its whole life.
         */
        internal fun getInstance(context: Context, sdkInstance: SdkInstance): CrashSyncHandler {
            return instances[sdkInstance.instanceMeta.instanceId] ?: run {
                synchronized(instances) {
                    instances[sdkInstance.instanceMeta.instanceId] ?: CrashSyncHandler(context, sdkInstance).also {
                        instances[sdkInstance.instanceMeta.instanceId] = it
                    }
                }
            }
        }

        /**
         * Drops all cached handlers, so the next getInstance builds new ones.
         */
        internal fun clearCache() = instances.clear()
    }
}
