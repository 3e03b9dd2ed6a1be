/*
 * Exercises the downloads feature under Robolectric in three steps. First, rows written to the
 * downloads table are listed and grouped by activity type, and a picked subset is deleted through
 * DownloadsViewModel. Second, a download that the system's DownloadManager reports as finished
 * gets its thumbnail saved on disk. Third, a playback that finishes while the backend is stopped
 * is kept on the device and sent once a backend and network are back. The main looper is driven by
 * hand through waitFor, and database writes go through offMain so they run off the main thread
 * while the looper keeps being pumped.
 */
package level.game.feature_downloads.presentation

import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.di.AppModule
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.room.entities.DownloadedItem
import level.game.writeDownload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock

/**
 * The opt-in is needed because offMain and the thumbnail test start coroutines in GlobalScope.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    /** Runs a database call off the main thread while the main looper keeps running (the app's start uses both). */
    private fun <T> offMain(block: suspend () -> T): T {
        // The block runs on the IO dispatcher, so the test thread stays free to pump the main
        // looper while it waits.
        val result = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
        // If the block has not finished after the 20-second limit, the await below blocks without
        // pumping the looper.
        waitFor { result.isCompleted }
        // Returns the block's result, or rethrows the exception it ended with.
        return runBlocking { result.await() }
    }

    /**
     * Polls the condition every 20 ms and idles the main looper between polls. After 20 seconds of
     * wall time it returns without failing, so the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadsAreListedByTypeAndSelectedOnesDeleted() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // The client is closed as soon as it is acquired and is never used.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val database = AppModule.provideLevelDatabase(app)
        // Activity types 2 and 4 are expected to list under the "Meditation" and "Breathwork"
        // keys, as the check on the categories asserts.
        val meditation = ActivityResponse(id = 101, name = "Deep Sleep Body Scan", activityType = 2)
        val breathwork = ActivityResponse(id = 301, name = "Box Breathing", activityType = 4)
        offMain {
            database.downloadsDao().addToDownloads(meditation, DownloadedItem(0, "thumb-101", "file-101", 101))
            database.downloadsDao().addToDownloads(breathwork, DownloadedItem(0, "thumb-301", "file-301", 301))
        }
        // The view model is scoped to a ReminderAlarmActivity that Robolectric creates only to own
        // it.
        val downloads = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[DownloadsViewModel::class.java]
        val state = downloads.stateFlow

        downloads.getDownloadedItems()
        waitFor { state.value.downloadedItemCategorised.size == 2 }
        assertEquals(setOf("Meditation", "Breathwork"), state.value.downloadedItemCategorised.keys)

        // Picking an item twice unpicks it.
        downloads.onEvent(DownloadScreenEvents.AddItemToDeleteList(meditation))
        downloads.onEvent(DownloadScreenEvents.AddItemToDeleteList(meditation))
        downloads.onEvent(DownloadScreenEvents.AddItemToDeleteList(breathwork))
        // Only 301 is left picked, so the delete that follows must remove Box Breathing alone. The
        // list holds nullable items, hence the safe call on each id.
        assertEquals(listOf(301), downloads.deleteList.map { it?.id })
        downloads.onEvent(DownloadScreenEvents.DeleteTheItems)
        // The wait covers both the reloaded list and the cleared pick list, since either may
        // update first.
        waitFor { state.value.downloadedItemCategorised.keys == setOf("Meditation") && downloads.deleteList.isEmpty() }
        assertEquals(listOf(101), state.value.downloadedItemCategorised.values.flatten().map { it.downloadedActivity.id })
        assertTrue(downloads.deleteList.isEmpty())
    }

    @Test
    fun aFinishedDownloadKeepsItsThumbnail() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        // The three-byte file's URI serves as the thumbnail URL, so a saved file of length 3 shows
        // the bytes were copied.
        val thumbnail = Files.write(Files.createTempFile("thumb", ".jpg"), byteArrayOf(1, 2, 3))
        val calm = ActivityResponse(id = 102, name = "Calm", activityType = 2, activityUrl = "https://example.com/calm.mp3", thumbnailSmUrl = thumbnail.toUri().toString())
        val helper = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[SleepViewModel::class.java].downloadHelper
        // The download starts only while the returned flow is collected. Collecting runs in
        // GlobalScope so the test thread can pump the looper, and the job is cancelled once the
        // thumbnail has landed.
        val collecting = kotlinx.coroutines.GlobalScope.launch { helper.startDownload(calm, "Mind", app).collect {} }
        // The system reports the download finished; its thumbnail is saved beside it.
        val manager = app.getSystemService(DownloadManager::class.java)!!
        // A request count of 1 on the shadow shows the helper has queued its download.
        waitFor { shadowOf(manager).requestCount == 1 }
        // The query has no filter, so its first row is the single queued request, and that row's
        // id is read.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        // The status is set to successful before the completion broadcast, so whatever handles the
        // broadcast sees a finished download.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // This is the file the test expects under the app's external "LevelApp" directory.
        val saved = File(app.getExternalFilesDir("LevelApp"), "Mind/Calm_thumbnail.jpg")
        waitFor { saved.length() == 3L }
        collecting.cancel()
        assertEquals(3L, saved.length())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDownloadPlayedToItsEndWhileTheServerIsDownIsKeptAndSentOnceItIsBack() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // As on a device, WorkManager runs work in the app's default process; the network is down until the server is back.
        app.applicationInfo.processName = app.packageName
        val database = AppModule.provideLevelDatabase(app)
        offMain { database.downloadsDao().addToDownloads(ActivityResponse(id = 101, name = "Deep Sleep Body Scan", activityType = 2, xp = 10), DownloadedItem(0, "thumb-101", "file-101", 101)) }
        writeDownload(app, "Mind/DeepSleepBodyScan_101.mp3", 1667)
        // Reads the first emission of the offline activities table, meaning the rows kept at this
        // moment.
        val kept = { runBlocking { database.offlineActivitiesDao().getAllOfflineActivities().first() } }
        // The temp path is deleted at once so that only the backends create it; both are given
        // this path, and the later check on the request log reads it.
        val store = Files.createTempFile("offline", ".json").also { Files.delete(it) }
        RunningApp(store = store).use { running ->
            assertTrue(running.tap("You") && running.waitFor("Downloads") && running.tap("Downloads"))
            assertTrue(running.waitFor("Deep Sleep Body Scan"))
            // With the app's backend stopped before playback starts, the finished activity cannot
            // be sent right away.
            running.backend.stop()
            assertTrue(running.tap("Deep Sleep Body Scan"))
            // The minute of audio plays on the looper's clock to its end, which is kept on the device.
            assertTrue(running.waitUntil(120_000) { kept().isNotEmpty() || false.also { ShadowSystemClock.advanceBy(Duration.ofMillis(500)) } })
            // The kept row stores the id as the string "101", and it is not marked skipped.
            assertEquals(listOf("101" to false), kept().map { it.meditationId to it.isActivitySkipped })
            // The new backend listens on the same port 8585 and writes to the same store as
            // before.
            val back = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)
            try {
                val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
                // Giving the active network internet and validated capabilities lets work that
                // waits for connectivity run.
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                })
                // Once sent, it is dropped from the device.
                assertTrue(running.waitUntil(60_000) { kept().isEmpty() })
                // The request log must show the offline-completion endpoint was called, so the row
                // was dropped only after it was sent.
                assertTrue(Files.readString(store).contains(""""path":"/v1/user/activity/completed-offline""""))
            } finally {
                back.stop()
            }
            running.assertNothingOfTheAppThrew()
        }
        Files.deleteIfExists(store)
    }
}
