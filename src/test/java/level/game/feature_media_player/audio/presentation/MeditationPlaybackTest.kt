package level.game.feature_media_player.audio.presentation

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.MainActivity
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_local_preferences.di.DataStoreModule
import level.game.writeDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A downloaded meditation plays on the shared player (media3 under Robolectric: the audio track has no decoder here,
 * so the player runs on its own clock, which the main looper's time drives).
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MeditationPlaybackTest {
    private val store: Path = Files.createTempFile("playback", ".json").also { Files.writeString(it, "{}") }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    /** Runs the main looper for [ms] of its time, in steps, letting the player's threads keep up. */
    private fun play(ms: Long) {
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(30)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) play(500)
    }

    private fun <T> offMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        waitFor { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** The download of meditation 101 as the app stores it: 60 s of MPEG audio frames (144 bytes, 36 ms each). */
    private fun storeDownload(app: LevelApplication) {
        writeDownload(app, "Mind/DeepSleepBodyScan_101.mp3", 1667)
    }

    @Test
    fun aMeditationOpenedFromTodayPlaysWithThePlaybackServiceAndThePlayerShowsIt() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        // androidx.startup's provider starts the process lifecycle, which tells the app it is in the foreground.
        app.contentResolver.acquireContentProviderClient("level.game.androidx-startup")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z")) }
        DataPreferencesManager(app).loggedInPref = true
        storeDownload(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java)).setup().get()
        waitFor { runCatching { main.navController.currentDestination?.hasRoute(Screens.HomeScreen::class) == true }.getOrDefault(false) }

        navigateToActivityDetails(eventHelper = main.eventHelper, imFrom = "Today", subSection = "Recommended For You",
            navController = main.navController, activityResponse = ActivityResponse(id = 101, activityType = 2), levelContext = main.levelContext)
        val audio = ViewModelProvider(main)[AudioViewModel::class.java]
        // The player screen runs endless animations, so the looper is stepped task by task.
        val end = System.currentTimeMillis() + 30_000
        while (!(audio.playerStatesFlow.value.isPlaying && audio.playerStatesFlow.value.activityName == "Deep Sleep Body Scan") &&
            System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
        assertTrue(main.navController.currentDestination?.hasRoute(Screens.AudioPlayerScreen::class) == true)
        assertEquals("101", audio.currentPlayingActivityId)
        assertTrue(audio.playerStatesFlow.value.isPlaying)
        assertEquals("Deep Sleep Body Scan", audio.playerStatesFlow.value.activityName)
        val service = shadowOf(app).nextStartedService
        assertEquals(MediaPlayerService::class.java.name, service?.component?.className)
        assertEquals("START_PLAYING", service?.action)
    }

    @Test
    fun pausingSeekingAndResumingKeepThePositionWhichIsOfferedAgainAndTheEndReportsTheXp() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        storeDownload(app)
        val meditation = ActivityResponse(id = 101, name = "Deep Sleep Body Scan", activityType = 2, xp = 10, activityUrl = "")
        val screen = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create()
        val audio = ViewModelProvider(screen.get())[AudioViewModel::class.java]

        audio.loadActivityData(meditation, app, mImFrom = "Today", mSubSection = "")
        waitFor { audio.playerStatesFlow.value.isPlaying && audio.duration > 0 }
        play(1_000)
        assertEquals("Deep Sleep Body Scan", audio.playerStatesFlow.value.activityName)
        assertEquals("Deep Sleep Body Scan", audio.currentPlayingActivityName)
        assertEquals(60, (audio.duration / 1000).toInt())

        // Paused at about 10 s, the position holds; a seek to half way is stored for later.
        play(10_000)
        audio.onAudioUiEvents(UIEvents.PlayPause)
        waitFor { !audio.levelPlayer.player.isPlaying }
        val pausedAt = audio.levelPlayer.player.currentPosition
        play(5_000)
        assertEquals(pausedAt, audio.levelPlayer.player.currentPosition)
        audio.onAudioUiEvents(UIEvents.SeekTo(50f))
        waitFor { offMain { audio.commonOfflineRepo.getActivityResumeProgress(101) }?.stoppedAt == audio.duration / 2 }
        assertTrue(audio.levelPlayer.player.currentPosition in audio.duration / 2 - 500..audio.duration / 2 + 500)
        // Resumed from half way (its buffering takes real time): a second past it, it is still within a few seconds of it.
        audio.onAudioUiEvents(UIEvents.PlayPause)
        waitFor { audio.levelPlayer.player.currentPosition >= audio.duration / 2 + 1_000 }
        assertTrue(audio.levelPlayer.player.currentPosition in audio.duration / 2 + 1_000..audio.duration / 2 + 3_000)
        audio.onAudioUiEvents(UIEvents.PlayPause)
        waitFor { !audio.levelPlayer.player.isPlaying }
        // The pause stores the last position shown; a save of an earlier tick may land first.
        waitFor { offMain { audio.commonOfflineRepo.getActivityResumeProgress(101) }?.stoppedAt == audio.currentProgressInLong }
        val stopped = offMain { audio.commonOfflineRepo.getActivityResumeProgress(101) }!!.stoppedAt
        assertTrue(stopped > audio.duration / 2)

        // Opened again after the screen has gone (a new view model on the same player), it starts where it stopped.
        screen.destroy()
        val again = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[AudioViewModel::class.java]
        again.loadActivityData(meditation, app, mImFrom = "Today", mSubSection = "")
        waitFor { again.playerStatesFlow.value.isPlaying && again.duration > 0 }
        assertEquals(stopped, again.sessionStartPositionMs)
        assertTrue(again.levelPlayer.player.currentPosition >= stopped)

        // Played to the end: the completion goes to the server with the activity's XP, and nothing is offered any more.
        waitFor { again.isEnded && Files.readString(store).contains("/v1/user/activity/completed") }
        val sent = Files.readString(store)
        val completions = Regex(""""path":"/v1/user/activity/completed","claims":\{[^}]*\}""").findAll(sent).map { it.value }.toList()
        assertEquals(sent, 1, completions.size)
        assertTrue(completions[0], completions[0].contains(""""xp":10""") && completions[0].contains(""""activity_id":"101""""))
        waitFor { offMain { again.commonOfflineRepo.getActivityResumeProgress(101) }?.stoppedAt == 0L }
        assertEquals(0L, offMain { again.commonOfflineRepo.getActivityResumeProgress(101) }?.stoppedAt ?: 0L)
    }
}
