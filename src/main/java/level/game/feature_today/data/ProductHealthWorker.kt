/*
 * Runs a daily periodic background job that counts the days from a stored schedule date to today.
 * When that count is exactly 7, 14 or 28, it logs a matching lapse or churn event to both Firebase
 * and Facebook analytics. The companion object schedules and cancels the job under one unique work
 * name through SafeNetworkWorker. The worker gets its context and parameters by assisted
 * injection, and its preference and event helpers come from the dependency graph.
 */
package level.game.feature_today.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.worker.SafeNetworkWorker

class ProductHealthWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,

    val preferencesManager: DataPreferencesManager,
    val eventHelper: EventHelper
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {

        try {
            // Days elapsed since the worker was scheduled
            val status = getDifferenceBetweenDates(
                startDate = preferencesManager.workerScheduleDate,
                endDate = getTodaysDate("yyyy/MM/dd")
            )

            // Only the exact counts 7, 14 and 28 log anything. Any other value, including zero or
            // a negative count, falls through and the job still returns success.
            when(status) {
                7 -> {
                    eventHelper.logFirebaseEvent("lvlana_android_user_lapsed_7_days")
                    eventHelper.logFacebookEvent("lvlmt_android_user_lapsed_7_days")
                }
                14 -> {
                    eventHelper.logFirebaseEvent("lvlana_android_user_lapsed_14_days")
                    eventHelper.logFacebookEvent("lvlmt_android_user_lapsed_14_days")
                }
                28 -> {
                    eventHelper.logFirebaseEvent("lvlana_android_user_churned")
                    eventHelper.logFacebookEvent("lvlmt_android_user_churned")
                }
            }
            return Result.success()
        } catch (e: Exception) {
            return Result.retry()
        }
    }

    companion object {
        /**
         * Shared by enqueue and cancel so that both calls address the same unique work.
         */
        private val uniqueWorkName = "ProductHealthWorker"

        fun enqueue(context: Context, force: Boolean = false) {
            // Asks for the job to repeat once every day.
            SafeNetworkWorker.enqueuePeriodicWork(
                context,
                ProductHealthWorker::class.java,
                uniqueWorkName,
                1,
                TimeUnit.DAYS
            )
        }

        fun cancel(context: Context) {
            SafeNetworkWorker.cancelUniqueWork(
                context,
                uniqueWorkName
            )
        }
    }

}
