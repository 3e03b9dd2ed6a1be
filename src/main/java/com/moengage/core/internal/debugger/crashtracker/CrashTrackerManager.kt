/*
 * Installs CrashExceptionHandler as the default uncaught exception handler for the process and
 * chains the previous default behind it. A flag makes repeated setup calls install it only once,
 * until clearCache resets the flag.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import com.moengage.core.internal.logger.Logger

internal object CrashTrackerManager {
    private const val TAG = "Core_CrashTrackerManager"
    private var isUnCaughtExceptionHandlerRegistered = false

    /**
     * Returns true only on the call that installs the handler; later calls, or a failure while
     * installing, return false.
     */
    internal fun setup(context: Context): Boolean {
        try {
            Logger.print { "$TAG register(): " }
            synchronized(this) {
                if (isUnCaughtExceptionHandlerRegistered.not()) {
                    registerUnCaughtExceptionHandler(context)
                    isUnCaughtExceptionHandlerRegistered = true
                    return true
                }
            }
        } catch (ex: Throwable) {
            Logger.print(1, ex) { "$TAG register(): " }
        }
        return false
    }

    private fun registerUnCaughtExceptionHandler(context: Context) {
        Logger.print { "$TAG registerUnCaughtExceptionHandler(): " }
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            CrashExceptionHandler(
                context,
                defaultUncaughtExceptionHandler
            )
        )
    }

    internal fun clearCache() {
        // After this, the next setup installs another CrashExceptionHandler that wraps whatever
        // default handler is current at that time.
        isUnCaughtExceptionHandlerRegistered = false
    }
}
