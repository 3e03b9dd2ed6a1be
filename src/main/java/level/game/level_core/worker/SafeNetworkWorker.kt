/*
 * Schedules and cancels periodic WorkManager jobs under unique names, and keeps a shared set of
 * the names it has scheduled. enqueuePeriodicWork cancels earlier work on API 35+, waits on
 * enforceRateLimit, records the name, then enqueues a connected-network periodic request with
 * exponential backoff starting at 30 seconds. If anything throws, the name is removed again. The
 * set and the last-call timestamp live in this singleton and are shared with other schedulers that
 * lock on the same set.
 */
package level.game.level_core.worker

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object SafeNetworkWorker {
    /**
     * Insertion-ordered names of scheduled work. Every access in this file is inside synchronized
     * on this set, and other callers lock on it too.
     */
    val pendingWorkNames = LinkedHashSet<String>()
    /**
     * Wall-clock time of the last rate-limited call. It starts at 0, so the first call never
     * waits.
     */
    private var lastCallMillis = 0L

    fun enqueuePeriodicWork(context: Context, workerClass: Class<out ListenableWorker>, uniqueWorkName: String, repeatInterval: Long, repeatIntervalUnit: TimeUnit) {
        try {
            // On API 35+ drop any existing work under this name before scheduling again
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
                // Blocks the calling thread for half a second between the cancel and the new
                // enqueue.
                Thread.sleep(500)
            }
            enforceRateLimit()
            synchronized(pendingWorkNames) {
                if (!pendingWorkNames.contains(uniqueWorkName)) {
                    pendingWorkNames.add(uniqueWorkName)
                }
            }
            val constraints = Constraints.Builder().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                } else {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                }
            }.build()
            val work = PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatIntervalUnit)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            // UPDATE keeps existing periodic work under this name and updates its specification
            // instead of cancelling and replacing it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.UPDATE, work)
        } catch (e: Exception) {
            // Any failure, including an interrupted sleep, undoes the name registration. The
            // exception is not rethrown.
            synchronized(pendingWorkNames) {
                pendingWorkNames.remove(uniqueWorkName)
            }
        }
    }

    // On API 35+ keeps at least one second between consecutive scheduling calls
    @Synchronized
    @Throws(InterruptedException::class)
    fun enforceRateLimit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastCall = currentTime - lastCallMillis
            // For example, a call 300 ms after the previous one sleeps 700 ms, and a call 1200 ms
            // after it does not sleep.
            if (timeSinceLastCall < 1000L) {
                Thread.sleep(1000L - timeSinceLastCall)
            }
            // The clock is read again after sleeping, so the next gap is measured from when this
            // call actually went ahead.
            lastCallMillis = System.currentTimeMillis()
        }
    }

    fun cancelUniqueWork(context: Context, uniqueWorkName: String) {
        try {
            // Failures here are swallowed, and in that case the name stays in the set.
            WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
            synchronized(pendingWorkNames) {
                pendingWorkNames.remove(uniqueWorkName)
            }
        } catch (_: Exception) {
        }
    }

}
