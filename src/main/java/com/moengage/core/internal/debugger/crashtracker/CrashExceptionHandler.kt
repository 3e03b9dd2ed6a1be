/*
 * Catches uncaught exceptions for the whole process and saves those from SDK threads against the
 * matching SDK instance. It then starts their upload and passes the exception on to the handler
 * that was installed before. The flow goes from uncaughtException to processException, which uses
 * the thread's instance key to choose instances. For each chosen instance it then checks the
 * config, skips duplicates, saves the trace and queues an async sync through CrashSyncHandler.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.thread.getThreadInstanceKey
import com.moengage.core.internal.thread.isMoEngageThread
import com.moengage.core.internal.utils.filterFirst
import com.moengage.core.internal.utils.getSha256ForString

/**
 * originalThreadExceptionHandler is the default handler captured before this one was installed; it
 * may be null, and then nothing further runs after processing.
 */
internal class CrashExceptionHandler(
    private val context: Context,
    private val originalThreadExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    private val tag = "Core_CrashExceptionHandler"

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Logger.print { "$tag uncaughtException(): ${thread.name}" }
            // Only crashes on threads whose name passes isMoEngageThread are recorded; every other
            // crash goes straight to the original handler.
            if (thread.name.isMoEngageThread()) {
                Logger.print { "$tag uncaughtException(): processing crash" }
                processException(thread.name, throwable)
            }
        } catch (ex: Throwable) {
            Logger.print(1, ex) { "$tag uncaughtException(): " }
        } finally {
            // This runs in finally, so the original handler still gets the exception even when the
            // processing above throws, and the app keeps its normal crash behaviour.
            originalThreadExceptionHandler?.uncaughtException(thread, throwable)
        }
    }

    private fun processException(threadName: String?, throwable: Throwable) {
        try {
            Logger.print { "$tag processException(): $threadName" }
            // When the thread name yields an instance key, only the instance with that instanceKey
            // records the crash; when it yields null, every registered instance records it.
            val threadInstanceKey = getThreadInstanceKey(threadName)
            if (threadInstanceKey != null) {
                SdkInstanceManager.getAllInstances()
                    .filterFirst { (_, instance) -> instance.instanceKey == threadInstanceKey }?.value?.processException(throwable)
            } else {
                SdkInstanceManager.getAllInstances().values.forEach { it.processException(throwable) }
            }
        } catch (ex: Throwable) {
            Logger.print(1, ex) { "$tag processException(): " }
        }
    }

    private fun SdkInstance.processException(throwable: Throwable) {
        try {
            logger.log { "$tag processException(): " }
            // Instances whose remote crash tracker config is off neither save nor sync the crash.
            if (!remoteConfig.crashTrackerConfig.status) {
                logger.log { "$tag processException(): crash tracker not enabled for instance" }
                return
            }
            saveCrashLogs(this, throwable)
            // The upload is queued on the instance's task handler instead of being run on the
            // crashing thread.
            CrashSyncHandler.getInstance(context, this).syncPendingCrashLogsAsync()
        } catch (ex: Throwable) {
            logger.log(1, ex) { "$tag processException(): " }
        }
    }

    private fun saveCrashLogs(sdkInstance: SdkInstance, throwable: Throwable) {
        try {
            sdkInstance.logger.log { "$tag saveCrashLogs(): " }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // Skip crashes that were already synced or are still waiting to be synced.
            val isSynced = repository.isCrashSynced(throwable.stackTraceToString().getSha256ForString())
            // Synced crashes are looked up by the SHA-256 of the stack trace text and pending ones
            // by the full trace text, so a trace that matches either record is not stored again.
            if (isSynced || repository.isCrashDataSaved(throwable.stackTraceToString())) {
                sdkInstance.logger.log { "$tag saveCrashLogs(): logs already synced or processed" }
                return
            }
            repository.saveCrashTrace(throwable)
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag saveCrashLogs(): " }
        }
    }
}
