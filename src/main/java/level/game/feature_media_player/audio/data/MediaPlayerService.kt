/*
 * Runs the media playback session as a service that hosts the injected MediaSession, keeps its
 * notification attached, and owns a cancellable sleep timer. Clients start it with an intent whose
 * action either stops playback or starts it with an activity that opens the app. A player listener
 * registered in onCreate re-attaches the notification manager whenever metadata changes or the
 * player becomes ready with a known duration. The timer state is shared between a state flow
 * holding the chosen duration and a coroutine job; every stop path, onDestroy and task removal
 * stop the job and empty the flow. The companion keeps the live instance so code elsewhere can
 * stop playback without binding.
 */
package level.game.feature_media_player.audio.data

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import level.game.feature_media_player.common.LevelPlayerListener
import level.game.level_core.domain.AudioStoppageTime

/**
 * Hilt fills the injected fields inside super.onCreate, so they may only be used after that call.
 */
@AndroidEntryPoint
class MediaPlayerService : Hilt_MediaPlayerService() {
    
    companion object {
        /**
         * Volatile so an instance stored in onCreate is seen by callers on other threads.
         */
        @Volatile
        private var runningInstance: MediaPlayerService? = null

        /**
         * Does nothing when no service instance is alive.
         */
        fun stopIfRunning() {
            runningInstance?.stopPlayback()
        }
    }
    
    @Inject
    lateinit var mediaSession: MediaSession
    @Inject
    lateinit var levelPlayerListener: LevelPlayerListener
    @Inject
    lateinit var notificationManager: LevelMusicNotificationManager

    private val binder = LocalMediaBinder()

    /**
     * Sleep-timer choice currently in force, or null when no timer is set.
     */
    private val timer = MutableStateFlow<AudioStoppageTime?>(null)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    
    private val mediaChangeListener = object : Player.Listener {

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            notificationManager.ensureNotificationManager(mediaSession)
        }

        override fun onPlaybackStateChanged(state: Int) {
            val player = mediaSession.player

            if (state == Player.STATE_READY || state == Player.STATE_BUFFERING) {
                val mediaDuration = player.duration

                // Duration is only positive once known; an unknown duration is negative in Media3,
                // so buffering or an unknown length skips this.
                if (state == Player.STATE_READY && mediaDuration > 0) {
                    notificationManager.ensureNotificationManager(
                        mediaSession = mediaSession
                    )
                }
            }
        }
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The stop action returns before the notification is started.
        if (intent?.action == "STOP_PLAYING_MEDITATION") {
            stopPlayback()
            return Service.START_NOT_STICKY
        }
        
        notificationManager.startNotificationService(
            mediaSessionService = this,
            mediaSession = mediaSession,
            hideNotification = intent?.extras?.getBoolean("hide notification") ?: false
        )
        
        if (intent?.action == "START_PLAYING") {
            super.onStartCommand(intent, flags, startId)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes it
            // on each start.
            val openAppIntent = PendingIntent.getActivity(
                this,
                0,
                packageManager.getLaunchIntentForPackage(packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            mediaSession.setSessionActivity(openAppIntent)
            
            val player = mediaSession.player
            if (player.playbackState == Player.STATE_READY) {
                val mediaDuration = player.duration
                
                if (mediaDuration > 0) {
                    notificationManager.ensureNotificationManager(
                        mediaSession = mediaSession
                    )
                }
            }
        }
        
        return Service.START_NOT_STICKY
    }
    
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {

        super.onUpdateNotification(session, startInForegroundRequired)

        // Always ensure our manager is attached after any update
        notificationManager.ensureNotificationManager(mediaSession)

    }

    /**
     * The session service binder answers session-controller intents; any other intent gets the
     * local binder so in-process code can reach this instance.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent) ?: binder
    }
    
    override fun onCreate() {
        super.onCreate()
        // Registered after super.onCreate because the session is only injected there.
        runningInstance = this
        mediaSession.player.addListener(mediaChangeListener)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if still this instance, so a newer service that already replaced it is not
        // forgotten.
        if (runningInstance === this) {
            runningInstance = null
        }
        try {
            mediaSession.player.removeListener(mediaChangeListener)
        } catch (_: Exception) {}
        
        notificationManager.clearNotification()
        val player = mediaSession.player
        // Rewind, pause and stop are skipped when the player is already idle.
        if (player.playbackState != Player.STATE_IDLE) {
            player.seekTo(0)
            player.playWhenReady = false
            player.stop()
        }
        
        stopForeground(STOP_FOREGROUND_REMOVE)
        
        if (job?.isActive == true) {
            job?.cancel()
        }
        
        // Retries read and swap until no other write slips in between, so the loop ends with the
        // timer set to null.
        var nullOrNotTimer = timer.value
        do {
            nullOrNotTimer = timer.value
        } while (!timer.compareAndSet(nullOrNotTimer, null))
    }
    
    /**
     * Runs when the app's task is removed; it clears the notification and timer and resets the
     * player through the listener, but does not call stopSelf.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        notificationManager.clearNotification()
        stopForeground(STOP_FOREGROUND_REMOVE)
        
        if (job?.isActive == true) {
            job?.cancel()
        }
        
        var nullOrNotTimer = timer.value
        do {
            nullOrNotTimer = timer.value
        } while (!timer.compareAndSet(nullOrNotTimer, null))
        
        levelPlayerListener.resetPlayer()
    }
    
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        return mediaSession
    }
    
    /**
     * With cancelTimer true the other arguments are ignored and any pending timer is cleared;
     * otherwise the chosen time replaces any earlier timer.
     */
    fun scheduleMediaStoppage(
        audioStoppageTime: AudioStoppageTime,
        mediaEndListener: () -> Unit,
        cancelTimer: Boolean
    ) {
        if (!cancelTimer) {
            var currentTimer = timer.value
            do {
                currentTimer = timer.value
            } while (!timer.compareAndSet(currentTimer, audioStoppageTime))
            
            val stoppageInMs = when (audioStoppageTime) {
                // Minutes to milliseconds, e.g. TEN_MINUTES is 10 × 60 × 1000 = 600000.
                AudioStoppageTime.FIVE_MINUTES -> 300000
                AudioStoppageTime.TEN_MINUTES -> 600000
                AudioStoppageTime.FIFTEEN_MINUTES -> 900000
                AudioStoppageTime.TWENTY_MINUTES -> 1200000
                AudioStoppageTime.TWENTY_FIVE_MINUTES -> 1500000
            }
            
            // Only one timer job runs at a time; a new choice cancels the old countdown.
            if (job?.isActive == true) {
                job?.cancel()
            }
            
            job = scope.launch {
                delay(stoppageInMs.toLong())
                // If playback is paused when the delay ends, nothing is stopped and
                // mediaEndListener is not called.
                if (mediaSession.player.isPlaying) {
                    // Cancellation only takes effect at a suspension point, so the stop and
                    // listener calls below still run.
                    this.coroutineContext.cancel()
                    mediaSession.player.stop()
                    mediaEndListener()
                }
            }
        } else {
            job?.cancel()
            var nullOrNotTimer = timer.value
            do {
                nullOrNotTimer = timer.value
            } while (!timer.compareAndSet(nullOrNotTimer, null))
        }
    }
    
    /**
     * Any exception ends the whole sequence silently, skipping the steps after the failing one.
     */
    fun stopPlayback() {
        try {
            notificationManager.clearNotification()
            stopForeground(STOP_FOREGROUND_REMOVE)
            // stopSelf only requests destruction, so the player and timer cleanup below still run
            // now, and onDestroy repeats it later.
            stopSelf()
            
            val player = mediaSession.player
            if (player.playbackState != Player.STATE_IDLE) {
                player.seekTo(0)
                player.playWhenReady = false
                player.stop()
            }
            
            if (job?.isActive == true) {
                job?.cancel()
            }
            
            var nullOrNotTimer = timer.value
            do {
                nullOrNotTimer = timer.value
            } while (!timer.compareAndSet(nullOrNotTimer, null))
        } catch (_: Exception) {}
    }
    
    /**
     * Returned from onBind for non-session intents so a bound client in the same process can call
     * the service directly.
     */
    inner class LocalMediaBinder : Binder() {
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }
}
