package level.game.feature_today.data

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import com.google.android.gms.measurement.AppMeasurementService
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import level.game.LevelApplication
import level.game.level_core.data.DataPreferencesManager
import level.game.utils.RebootReceiver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The product-health worker is scheduled by the app, built by its DI and logs the lapsed event. */
@RunWith(RobolectricTestRunner::class)
class ProductHealthWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()

    private fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return condition()
    }

    @Test
    fun aUserAwayForSevenDaysIsLoggedAsLapsed() {
        // As on a device: the app runs in its default process (WorkManager runs work there only) with
        // the manifest's network permissions (analytics logs nothing without them).
        app.applicationInfo.processName = app.packageName
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        ShadowLog.setLoggable("FA-SVC", Log.VERBOSE)
        // The manifest's local measurement service, bound as the system would bind it.
        val measurement = Robolectric.buildService(AppMeasurementService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppMeasurementService::class.java),
            measurement.onBind(Intent("com.google.android.gms.measurement.START"))
        )
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val weekAgo = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DATE, -7) }.time)
        DataPreferencesManager(app).workerScheduleDate = weekAgo
        // The write lands in the background, and an unset date reads as today: wait for the date as the worker
        // reads it, from the app's own instance (its cache follows the store).
        assertTrue(idleUntil { app.levelContext.preferences().workerScheduleDate == weekAgo })
        val workManager = WorkManager.getInstance(app)

        // A reboot schedules the daily work, as the app's start does.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, RebootReceiver::class.java))
        assertTrue(idleUntil { workManager.getWorkInfosForUniqueWork("ProductHealthWorker").get().isNotEmpty() })

        val run = OneTimeWorkRequest.from(ProductHealthWorker::class.java)
        workManager.enqueue(run)
        assertTrue(idleUntil { workManager.getWorkInfoById(run.id).get()?.state == WorkInfo.State.SUCCEEDED })
        val logged = idleUntil { ShadowLog.getLogs().any { "lvlana_android_user_lapsed_7_days" in it.msg } }
        assertTrue(logged)
    }
}
