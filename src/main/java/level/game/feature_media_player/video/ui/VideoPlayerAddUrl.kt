/*
 * Prepares a video for playback on the shared view model. It stores the metadata and cast
 * parameters on owner. When a player view is given, it also sets up a cast player and a route
 * button. It then prefers a downloaded local file over the remote URL and reads any saved resume
 * position. Finally it queues the media item and starts state observation. Nearly every step
 * writes fields on owner, and resumePosition must be set before addMediaItem reads it.
 */
package level.game.feature_media_player.video.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import java.io.File
import kotlinx.coroutines.launch
import level.game.level_core.extensions.removeSpecialChars
import level.game.level_core.helpers.CastMediaHelper

class VideoPlayerAddUrl(
    private val showLoading: Boolean,
    private val owner: VideoPlayerViewModel,
    private val context: Context,
    private val title: String,
    private val tracks: MutableList<String>,
    private val castParams: MutableMap<String, String>,
    private val videoUrl: String,
    private val playerView: PlayerView?,
    private val subtitleText: String,
    private val authorName: String,
    private val description: String,
    private val categoryName: String,
    private val imageUrl: String,
    private val category: String,
    private val castFlag: String,
    private val castButton: MediaRouteButton?,
    private val activityId: String,
    private val activityTypeId: Int,
    private val languageId: String,
    private val sourceId: Int,
    private val activityName: String,
    private val activityKind: String,
    private val subKind: String,
    private val extraOne: String,
    private val extraTwo: String,
    private val showControls: Boolean,
    private val showSkip: Boolean
) {
    suspend operator fun invoke() {
        if (showLoading) owner.isLoading = true
        owner.context = context
        owner.tracks=tracks
        var castParams= castParams
        // An empty map is rebuilt from the URL and the owner's cast device type, so callers may
        // pass an empty map.
        if (castParams.isEmpty()) castParams = CastMediaHelper.buildExtraParams(videoUrl,owner.castDeviceType).toMutableMap()
        owner.castParams=castParams

        // Display metadata and cast setup happen only when a view is attached; the shared metadata
        // fields are assigned again below either way.
        if (playerView!=null) {
            owner.subtitleText = subtitleText
            owner.title = title
            owner.sourceId = 0
            owner.authorName = authorName
            owner.description = description
            owner.categoryName = categoryName
            owner.imageUrl = imageUrl
            owner.category = category

            // The cast player is built only when castFlag is exactly "1". Any exception, such as
            // one from getting the shared CastContext, is swallowed, so cast setup can stay
            // incomplete while local playback still proceeds.
            if (castFlag == "1") {
                val appContext = context.applicationContext
                try {
                    owner.castContext = CastContext.getSharedInstance(appContext)
                    owner.castPlayer = CastPlayer(owner.castContext!!)
                    owner.castPlayer?.setSessionAvailabilityListener(owner.castListener)
                    owner.castContext?.sessionManager?.addSessionManagerListener(owner.sessionManagerListener,CastSession::class.java)
                } catch (_: Exception) { }
            }

            // The button gets the cast selector, stays visible and uses the owner's click
            // listener. Discovery then runs through a MediaRouter callback with
            // CALLBACK_FLAG_REQUEST_DISCOVERY and a routeDiscovery coroutine, and any failure here
            // is silently ignored.
            castButton?.let { btn ->
                val appContext = context.applicationContext
                try {
                    CastButtonFactory.setUpMediaRouteButton(appContext, btn)

                    val selector = MediaRouteSelector.Builder()
                        .addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))
                        .build()

                    btn.routeSelector = selector
                    btn.setAlwaysVisible(true)
                    btn.setOnClickListener(owner.play())


                    val mediaRouter = MediaRouter.getInstance(appContext)
                    // The callback instance is kept on owner so the same object that is registered
                    // below stays reachable later.
                    owner.routeCallback = owner.startRouteDiscovery()
                    mediaRouter.addCallback(selector,owner.routeCallback!!, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
                    owner.viewModelScope.launch {
                        owner.routeDiscovery(mediaRouter)
                    }
                } catch (_: Exception) { }
            }

        }

        val externalFilesDir: File? = context.getExternalFilesDir("LevelApp")
        // Downloads are looked up under Body in the app's external files dir, named from the
        // cleaned title, an underscore and the activityId, with .mp4. If getExternalFilesDir
        // returns null, File(null, "Body") is a relative path.
        val filePath: String = "${File(externalFilesDir, "Body").absolutePath}/${title.removeSpecialChars()}_${activityId}.mp4"
        val file= File(filePath).exists()


        owner.videoUrl = videoUrl
        owner.subtitleText = subtitleText
        owner.title = title

        owner.category = category
        owner.position = activityTypeId
        owner.languageCode = languageId
        owner.sourceId = sourceId

        owner.authorName = authorName
        owner.categoryName = categoryName
        owner.imageUrl = imageUrl
        owner.activityId = activityId
        owner.activityTypeId = castFlag
        owner.activityName = activityName

        // Any failure while reading the saved progress starts playback from the beginning
        owner.resumePosition = try {
            // A non-numeric activityId gives null and so a resume position of 0; a missing record
            // or a null stoppedAt does the same.
            activityId.toLongOrNull()?.let {
                owner.commonOfflineRepo.getActivityResumeProgress(it)?.stoppedAt
            }?:0L
        } catch (_: Exception) {
            0L
        }

        // The toast callback is optional, so nothing is shown when it is unset.
        if (owner.resumePosition>0) owner.toast?.invoke("Resuming where you left off")

        owner.activityKind=activityKind
        owner.subKind=subKind
        owner.firstExtra=extraOne
        owner.secondExtra=extraTwo
        owner.isLive=showControls
        owner.isFavorite=showSkip

        owner.isFavoriteText()
        owner.isLiveText()
        owner.extraOne()

        Log.d("videoUrl", videoUrl)
        // An existing local file wins over the network URL and is passed as a file URI.
        val url = if (file) Uri.fromFile(File(filePath)).toString() else videoUrl
        // Artist is blank when category is "0"; otherwise it is the category text.
        val mediaMetadata = MediaMetadata.Builder().setTitle(title).setDisplayTitle(title).setArtist(if(category=="0") "" else category).build()

        // The media id is activityId, and playback starts at the resume position read above, which
        // is 0 when none was found.
        owner.playerListener.addMediaItem(MediaItem.Builder().setMediaId(activityId).setUri(url).setMediaMetadata(mediaMetadata).build(), startPositionMs = owner.resumePosition)
        // Observation starts only after the item is queued and runs in the view model's scope.
        owner.viewModelScope.launch { owner.startObservingState() }

    }
}
