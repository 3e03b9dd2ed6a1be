package level.game.level_core.data

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import level.game.LevelApplication
import level.game.feature_streak_widget.data.StreakWidgetWorker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A placed streak widget gets its refresh worker scheduled, and the app's DI builds and runs it. */
@RunWith(RobolectricTestRunner::class)
class StreakWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()

    private fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return condition()
    }

    @Test
    fun anUpdateOfAPlacedWidgetSchedulesItsRefreshWorker() {
        // As on a device: the app runs in its default process, where WorkManager runs its work.
        app.applicationInfo.processName = app.packageName
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val receiver = ComponentName(app, StreakWidgetReceiver::class.java)
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, receiver)
        val workManager = WorkManager.getInstance(app)

        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        assertTrue(idleUntil { workManager.getWorkInfosForUniqueWork("StreakWidgetWorker").get().any { !it.state.isFinished } })

        // Signed out, the worker leaves the widget as it is and succeeds: WorkManager created it through Hilt.
        val run = OneTimeWorkRequest.from(StreakWidgetWorker::class.java)
        workManager.enqueue(run)
        assertTrue(idleUntil { workManager.getWorkInfoById(run.id).get()?.state == WorkInfo.State.SUCCEEDED })
    }
}
