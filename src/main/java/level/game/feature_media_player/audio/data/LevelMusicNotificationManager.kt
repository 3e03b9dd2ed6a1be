/*
 * Manages the media playback notification for a MediaSessionService. Construction registers
 * low-importance notification channel "3". startNotificationService moves the service to the
 * foreground once, guarded by isForegroundStarted, using a bare notification with just a category
 * and icon. ensureNotificationManager then lazily builds a PlayerNotificationManager tied to the
 * session token and the injected ExoPlayer, and refreshNotification asks it to redraw.
 * clearNotification detaches the player, drops the manager and resets the flag, so the next start
 * call runs startForeground again.
 */
package level.game.feature_media_player.audio.data

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerNotificationManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import level.game.R

class LevelMusicNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val exoPlayer: ExoPlayer,
) {

    private var playerNotificationManager: PlayerNotificationManager? = null
    /**
     * Set after the first startForeground call and reset only by clearNotification, so repeated
     * start calls in between do nothing.
     */
    private var isForegroundStarted = false

    init {
        // Runs at construction, so the channel exists before startForegroundNotificationService
        // posts to it.
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "3",
            "MusicPlayer",
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * With forceRecreate an existing manager is detached and discarded so a fresh one is built;
     * without it an existing manager is reused and only its player binding changes.
     */
    private fun buildNotification(
        mediaSession: MediaSession,
        hideNotification: Boolean,
        forceRecreate: Boolean = false,
    ) {

        if (playerNotificationManager != null) {
            if (forceRecreate) {
                // Clear existing notification completely
                playerNotificationManager?.setPlayer(null)
                playerNotificationManager = null
            }
        }

        // Create new notification manager
        if (playerNotificationManager == null) {
            playerNotificationManager = PlayerNotificationManager.Builder(
                context, /* notificationId= */
                1, "MusicPlayer"
            ).setMediaDescriptionAdapter(LevelNotificationAdapter(context,mediaSession.sessionActivity))
                .setSmallIconResourceId(R.drawable.ic_notification)
                .build()
                .apply {
                    setMediaSessionToken(mediaSession.platformToken)
                    setUseNextAction(true)
                    setUsePreviousAction(true)
                    setUseFastForwardAction(true)
                    setSmallIcon(R.drawable.ic_notification)
                    setUseStopAction(false)
                    setUseRewindAction(true)
                }

        }
        // A null player makes PlayerNotificationManager cancel its notification, while the
        // ExoPlayer shows it.
        playerNotificationManager?.setPlayer(if (!hideNotification) exoPlayer else null)

        exoPlayer.duration
        exoPlayer.currentPosition
        exoPlayer.isPlaying
    }

    fun startNotificationService(
        mediaSessionService: MediaSessionService,
        mediaSession: MediaSession,
        hideNotification: Boolean = false,
        forceRecreate: Boolean = false,
    ) {

        // Calls startForeground only on the first call after construction or after
        // clearNotification; mediaSession, hideNotification and forceRecreate do not affect this
        // path.
        if (!isForegroundStarted) {
            startForegroundNotificationService(mediaSessionService)
            isForegroundStarted = true
        }

    }

    // Separate method for foreground service
    private fun startForegroundNotificationService(
        mediaSessionService: MediaSessionService,
    ) {
        val notification = Notification.Builder(context, "3")
            .setCategory(Notification.CATEGORY_SERVICE)
            .setSmallIcon(R.drawable.ic_notification).build()

        // The three-argument startForeground with a service type exists from API 29 (Q); older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Uses id 1, the same id both PlayerNotificationManager builders use, so a player
            // notification posted later takes this notification's slot.
            mediaSessionService.startForeground(
                1,
                notification,
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            mediaSessionService.startForeground(1, notification)
        }
    }

    fun clearNotification() {
        if (playerNotificationManager != null) {
            // Detaching the player removes the posted notification before the reference is
            // dropped.
            playerNotificationManager?.setPlayer(null)
            playerNotificationManager = null
        }

        // Reset even when no manager existed, so the next startNotificationService calls
        // startForeground again.
        isForegroundStarted = false
    }

    fun ensureNotificationManager(mediaSession: MediaSession) {
        // Create the manager and attach the player if it does not exist yet
        if (playerNotificationManager == null) {

            // Built only when absent, so repeated calls keep a single manager, and the player is
            // attached only at creation.
            playerNotificationManager = PlayerNotificationManager.Builder(
                context, /* notificationId= */
                1, "3"
            ).setMediaDescriptionAdapter(LevelNotificationAdapter(context,mediaSession.sessionActivity))
                .setSmallIconResourceId(R.drawable.ic_notification)
                .build()
                .apply {
                    setMediaSessionToken(mediaSession.platformToken)
                    setUseNextAction(true)
                    setUsePreviousAction(true)
                    setUseFastForwardAction(true)
                    setSmallIcon(R.drawable.ic_notification)
                    setUseStopAction(false)
                    setUseRewindAction(true)
                }
            playerNotificationManager?.setPlayer(exoPlayer)
        }

        // Runs whether or not a manager was just created, making the notification rebuild from the
        // player's current state.
        playerNotificationManager?.invalidate()
    }

    // Refreshes the notification
    fun refreshNotification() {
        // Does nothing before ensureNotificationManager has built a manager or after
        // clearNotification.
        playerNotificationManager?.invalidate()
    }

}
