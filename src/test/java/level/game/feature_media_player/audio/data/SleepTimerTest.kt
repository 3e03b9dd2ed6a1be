/*
 * Checks that MediaPlayerService.scheduleMediaStoppage stops playback at the chosen time, using a
 * fake media3 player that runs on the main looper. PlayingPlayer reports that it is ready and
 * playing until handleStop sets stopped, and after that it reports idle. setUp wraps it in a
 * MediaSession and gives that session to a service that is built directly and never started. Each
 * test then moves the looper's fake clock forward with idleFor.
 */
package level.game.feature_media_player.audio.data

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.time.Duration
import level.game.level_core.domain.AudioStoppageTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sleep timer of MediaPlayerService stops playback once its time has passed, and not before. */
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {

    /** A player that is playing until it is told to stop. */
    private class PlayingPlayer : SimpleBasePlayer(Looper.getMainLooper()) {
        /**
         * The player's only state; getState builds the whole state from it on every call.
         */
        var stopped = false

        /**
         * Every command is made available so that SimpleBasePlayer passes stop through to
         * handleStop.
         */
        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("sleep-story").setMediaItem(MediaItem.fromUri("https://example.invalid/a.mp3")).build()))
            .setPlayWhenReady(!stopped, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(if (stopped) Player.STATE_IDLE else Player.STATE_READY)
            .build()

        override fun handleStop(): ListenableFuture<*> {
            stopped = true
            return Futures.immediateVoidFuture()
        }
    }

    private lateinit var player: PlayingPlayer
    private lateinit var session: MediaSession
    private lateinit var service: MediaPlayerService

    @Before
    fun setUp() {
        player = PlayingPlayer()
        session = MediaSession.Builder(ApplicationProvider.getApplicationContext(), player).build()
        service = MediaPlayerService()
        service.mediaSession = session
    }

    @After
    fun tearDown() = session.release()

    @Test
    fun timerStopsPlaybackWhenItsTimeHasPassed() {
        var ended = 0
        service.scheduleMediaStoppage(AudioStoppageTime.FIVE_MINUTES, { ended++ }, false)

        // Four minutes is one short of FIVE_MINUTES, so playback continues and the callback has
        // not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(player.isPlaying)
        assertEquals(0, ended)

        // The fifth minute reaches the timer's time: the player is stopped and the callback runs
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(player.stopped)
        assertFalse(player.isPlaying)
        assertEquals(1, ended)
    }

    @Test
    fun cancelledTimerLeavesPlaybackRunning() {
        var ended = 0
        service.scheduleMediaStoppage(AudioStoppageTime.FIVE_MINUTES, { ended++ }, false)
        // The same call with true cancels the earlier timer: ten minutes later the player was
        // never stopped and the callback never ran.
        service.scheduleMediaStoppage(AudioStoppageTime.FIVE_MINUTES, { ended++ }, true)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertFalse(player.stopped)
        assertEquals(0, ended)
    }
}
