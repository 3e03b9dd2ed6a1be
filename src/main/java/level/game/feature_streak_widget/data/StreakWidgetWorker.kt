/*
 * Schedules and runs a background widget job: enqueue registers unique periodic work every 90
 * minutes, cancel removes it, and each run calls fetchStreakData.
 */
package level.game.feature_streak_widget.data

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.WidgetRepository
import level.game.level_core.worker.SafeNetworkWorker

/**
 * The assisted context and params are supplied per run, while jwtBuilder and repo are injected.
 */
class StreakWidgetWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val params: WorkerParameters,
    private val jwtBuilder: JwtBuilder,
    private val repo: WidgetRepository
) : CoroutineWorker(context, params) {
    companion object {
        /**
         * Shared by enqueue and cancel so that both act on the same unique work.
         */
        private val uniqueWorkName = "StreakWidgetWorker"

        fun enqueue(context: Context, force: Boolean = false) {
            SafeNetworkWorker.enqueuePeriodicWork(
                context,
                StreakWidgetWorker::class.java,
                uniqueWorkName,
                90L,
                TimeUnit.MINUTES
            )
        }

        fun cancel(context: Context) {
            SafeNetworkWorker.cancelUniqueWork(context, uniqueWorkName)
        }
    }

    override suspend fun doWork(): Result {
        return try {
            fetchStreakData(context, repo, jwtBuilder)
            Result.success()
        } catch (e: Exception) {
            // Any exception becomes a retry, so WorkManager reschedules this run rather than
            // marking it failed.
            Result.retry()
        }
    }
}
