/*
 * Follows one offline completion through VideoPlayerViewModel, the offline repository and the sync
 * to BackendStandIn. The test plays a downloaded activity to 90% with offlineMode set and checks
 * that one unskipped completion is stored locally. It then runs the end-screen exit action and
 * polls until the backend's log in the store file holds an offline-completions batch and the local
 * list is empty. syncedBatch reads that log, which exists only once the backend has written the
 * store.
 */
package level.game.level_core.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_media_player.video.ui.VideoPlayerViewModel
import level.game.feature_media_player.video.ui.WorkoutExitAction
import level.game.feature_media_player.video.ui.checkIfSeventyPercentCompleted
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A workout finished offline is kept on the device, synced when the player is left, then dropped. */
@RunWith(RobolectricTestRunner::class)
class OfflineCompletionSyncTest {
    /**
     * The temp file is deleted right away, so the backend starts with no store, and syncedBatch
     * treats a missing file as nothing received.
     */
    private val store: Path = Files.createTempFile("offline", ".json").also { Files.delete(it) }
    /**
     * Port 8585 is fixed, so stop() must release it before another test starts a backend.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    /** The activities of the first offline-completions batch the stand-in received, or null. */
    private fun syncedBatch(): JSONObject? {
        if (!Files.exists(store)) return null
        // Each entry of received holds a request path and its JSON body, and only the first batch
        // sent to the offline path is returned.
        val log = JSONObject(Files.readString(store)).getJSONArray("received")
        return (0 until log.length()).map { log.getJSONObject(it) }
            .firstOrNull { it.getString("path") == "/v1/user/activity/completed-offline" }?.optJSONObject("body")
    }

    @Test
    fun aWorkoutFinishedOfflineIsSyncedOnLeavingThePlayerAndThenDropped() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // As on a device: the app's default process (where WorkManager runs work) with the network up.
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The INTERNET and VALIDATED capabilities on the active network let the app's network
        // checks treat the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val screen = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val player = ViewModelProvider(screen)[VideoPlayerViewModel::class.java]

        // A downloaded workout played to 90% without a connection.
        player.offlineMode = true
        player.activityId = "501"
        player.activityTypeId = "3"
        player.activityXp = 10
        // 90,000 of 100,000 ms is 90% progress, which is above the seventy-percent mark that the
        // next call checks.
        player.updateProgress(90_000, 100_000)
        // This call is made with the position equal to the duration and records the completion.
        // With offlineMode set, the completion is kept in commonOfflineRepo, as the next assertion
        // shows.
        runBlocking { checkIfSeventyPercentCompleted(true, player, 100_000, 100_000) }
        val kept = runBlocking { player.commonOfflineRepo.getAllOfflineCompletedActivities().first() }
        assertEquals(listOf("501" to false), kept.map { it.meditationId to it.isActivitySkipped })

        // Leaving the player's end screen queues the sync.
        WorkoutExitAction(0, screen, NavHostController(screen)).invoke()
        val end = System.currentTimeMillis() + 60_000
        // Both conditions must hold, the batch logged by the backend and the local list emptied,
        // because waiting on either one alone can end too early.
        while ((syncedBatch() == null || runBlocking { player.commonOfflineRepo.getAllOfflineCompletedActivities().first() }.isNotEmpty())
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val sent = syncedBatch()!!.getJSONArray("activities")
        assertEquals(1, sent.length())
        val activity = sent.getJSONObject(0)
        // The body carries activity_id as a string but activity_type and xp as numbers, matching
        // the "501", "3" and 10 set on the player.
        assertEquals(listOf("501", 3, 10, false), listOf(activity.get("activity_id"), activity.get("activity_type"), activity.get("xp"), activity.get("is_activity_skipped")))
        assertTrue(runBlocking { player.commonOfflineRepo.getAllOfflineCompletedActivities().first() }.isEmpty())
    }
}
