/*
 * Builds an in-app video nudge. It resolves the campaign's video to a local URI, reads the video's
 * size and whether it has audio, and places a MoEVideoView inside a FrameLayout. A controller
 * layer on top holds the play, pause, mute and display-size buttons. createView runs the whole
 * sequence: it fetches the URI, installs the error listener, sets the URI, reads metadata, sizes
 * the view for the display size, builds the controller and registers the prepared and completion
 * listeners. The MediaPlayer only exists after the prepared callback, so volume changes made
 * before then affect only the mute flag held by the video view.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.listeners.VideoPlaybackListener
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.MediaMeta
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.components.VideoComponent
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.InAppStaticImageType
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.toInAppConfigMeta
import com.moengage.inapp.internal.widgets.MoEVideoView

/**
 * Both the error handler and getVideoMeta catch Throwable, so a failing media call is logged
 * instead of crashing the host app.
 */
@Suppress("TooGenericExceptionCaught")
internal class VideoNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val inAppWidget: InAppWidget
) : ResizeableNudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.4.0_VideoNudgeBuilder"

    /**
     * There is one video view per builder, shared by createView, the controller buttons and
     * updateVolume.
     */
    private val videoView = MoEVideoView(widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context)

    /**
     * Assigned only in the prepared callback; updateVolume() does nothing before the video is
     * prepared, and the prepared callback applies the current mute state.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * Turns the component's URL into a local video URI for this campaign.
     */
    private val inAppFileManager = InAppFileManager(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)

    /**
     * This unchecked cast throws ClassCastException when the builder is constructed if the
     * widget's component is not a VideoComponent.
     */
    private val videoComponent: VideoComponent = inAppWidget.component as VideoComponent

    /**
     * Returns a FrameLayout that stacks the sized video view under the controller layer. It throws
     * VideoNotFoundException when no local video is found, and CouldNotCreateViewException when
     * the metadata cannot be read.
     */
    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView() : Will create video widget: $inAppWidget" }

        val primaryContainerStyle: ContainerStyle = getPrimaryContainerStyle()
        // Copies the inherited display size so that the sizing branches here and in the prepared
        // callback work from the same value.
        currentDisplaySize = displaySize
        val wrapper = FrameLayout(widgetBuilderMeta.context)

        // get the video from URL
        val videoUri = inAppFileManager.getVideoFromUrl(
            videoComponent.content ?: "",
            widgetBuilderMeta.payload.campaignId
        ) ?: throw VideoNotFoundException("Error while fetching video from url: ${videoComponent.content}")

        // Returning true marks the error as handled, so MediaPlayer does not then call the
        // completion listener.
        videoView.setOnErrorListener { mp, what, extra ->
            widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR) {
                "$tag createView(): onErrorListener(): error type:$what, extra: $extra"
            }
            // Dismissal and stat logging run as a task on the SDK's task handler rather than
            // directly inside the player callback. Any failure is caught and only logged.
            widgetBuilderMeta.sdkInstance.taskHandler.executeRunnable {
                try {
                    widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR) {
                        "$tag createView(): onErrorListener(): handling error"
                    }
                    val viewHandler =
                        InAppInstanceProvider.getControllerForInstance(widgetBuilderMeta.sdkInstance).viewHandler
                    val inAppConfigMeta = widgetBuilderMeta.payload.toInAppConfigMeta(widgetBuilderMeta.sdkInstance)
                    widgetBuilderMeta.sdkInstance.logger.log {
                        "$tag createView(): onErrorListener(): dismiss ${widgetBuilderMeta.payload.campaignId}"
                    }
                    // Removes the nudge using the primary container passed into createView.
                    viewHandler.dismissInApp(
                        widgetBuilderMeta.context,
                        inAppConfigMeta,
                        primaryContainerLayout
                    )

                    // Records the video load failure against this campaign, after the nudge has
                    // been dismissed.
                    InAppInstanceProvider.getDeliveryLoggerForInstance(widgetBuilderMeta.sdkInstance)
                        .updateStatForCampaign(widgetBuilderMeta.payload, "IMP_VDO_LOAD_FLR")
                } catch (e: Throwable) {
                    widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR, e) {
                        "$tag createView(): onErrorListener(): "
                    }
                }
            }
            return@setOnErrorListener true
        }

        // set video URI and set video dimensions
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): videoUri: $videoUri" }
        // The metadata is read from the same URI right after the URI is set on the view.
        // getVideoMeta expects the file to exist locally already.
        videoView.setVideoURI(videoUri)
        val mediaMeta = getVideoMeta(videoUri)

        // Starts from the percentage size of the container relative to the device dimensions. The
        // branches below then replace the height so it keeps the video's aspect ratio.
        val campaignDimension: ViewDimension = getViewDimensionsFromPercentage(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            primaryContainerStyle
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): Campaign Dimension: $campaignDimension" }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): Video Dimension: ${mediaMeta.dimension}" }
        // Example: a 1920x1080 video with a campaign width of 900 gets a height of 1080*900/1920 =
        // 506. The multiplication comes first, so only the final integer division truncates.
        when (currentDisplaySize) {
            DisplaySize.FULLSCREEN -> {
                val fullScreenDimension = widgetBuilderMeta.viewCreationMeta.getFullScreenViewDimension(
                    primaryContainerStyle
                )
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag createView(): fullScreen dimension: $fullScreenDimension"
                }
                // In fullscreen the full-screen width replaces the percentage width before the
                // height is derived from it.
                campaignDimension.width = fullScreenDimension.width
                campaignDimension.height =
                    mediaMeta.dimension.height * campaignDimension.width / mediaMeta.dimension.width
            }
            DisplaySize.MINIMISED -> {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): setting displaySize: minimised" }
                // replace the height with the aspect ratio of the original content
                campaignDimension.height =
                    mediaMeta.dimension.height * campaignDimension.width / mediaMeta.dimension.width
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag createView(): final computed dimension: $campaignDimension"
        }

        // The excluded width is subtracted only after the height was computed, so the height keeps
        // the ratio of the unreduced width. For example, 900 wide minus 40 becomes 860, while the
        // height stays 506.
        campaignDimension.width -= toExclude.width

        // set the video view size
        videoView.layoutParams = FrameLayout.LayoutParams(
            campaignDimension.width,
            campaignDimension.height,
        ).apply {
            gravity = Gravity.CENTER
        }
        wrapper.addView(videoView)

        // add controller views like play, pause, mute, fullscreen, minimise
        val videoController = getVideoController(
            primaryContainerLayout,
            wrapper,
            mediaMeta,
            currentDisplaySize
        )

        // Runs once the player is ready. It stores the player, applies the current mute state,
        // shows the controls and resizes the view from the dimensions the decoder reports.
        videoView.setOnPreparedListener { mp ->
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag createView(): onPrepareListener(): currentPosition= ${mp.currentPosition} " +
                    "videoHeight= ${mp.videoHeight} videoWidth= ${mp.videoWidth}" +
                    " aspectRatio= ${mp.videoWidth.toFloat() / mp.videoHeight}"
            }
            // Fills the view's bounds and crops any overflow instead of letterboxing.
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mediaPlayer = mp
            // This call is the first point where updateVolume can act, because mediaPlayer has
            // only just been assigned.
            updateVolume()
            showMediaController(videoController, true)

            when (currentDisplaySize) {
                DisplaySize.FULLSCREEN -> {
                    // set the dimensions
                    val fullscreenDimension =
                        widgetBuilderMeta.viewCreationMeta.getFullScreenViewDimension(primaryContainerStyle)
                    videoView.layoutParams.width = fullscreenDimension.width
                    // Uses the player's own video size instead of the metadata read earlier, again
                    // multiplying before dividing.
                    videoView.layoutParams.height = (mp.videoHeight * fullscreenDimension.width) / mp.videoWidth
                    widgetBuilderMeta.sdkInstance.logger.log {
                        "$tag createView(): onPrepareListener(): fullscreen dimensions: $fullscreenDimension"
                    }
                }
                DisplaySize.MINIMISED -> {
                    // width from the campaign percentage, height as computed before
                    campaignDimension.width = getViewDimensionsFromPercentage(
                        widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                        primaryContainerStyle
                    ).width
                    // Subtracts the excluded width again, as before the first layout, using the
                    // fresh percentage-based width.
                    videoView.layoutParams.width = campaignDimension.width - toExclude.width
                    // Keeps the aspect-ratio height that was computed before layout.
                    videoView.layoutParams.height = campaignDimension.height
                    widgetBuilderMeta.sdkInstance.logger.log {
                        "$tag createView(): onPrepareListener(): minimised dimensions: $campaignDimension"
                    }
                }
            }

            // send callback for media ready
            videoView.onMediaPlayerReady()
        }

        // put click listener to show the controls
        wrapper.setOnClickListener {
            showMediaController(videoController, true)
        }

        // At the end of playback the video is paused and rewound, and the controls are shown with
        // the second argument false instead of true.
        videoView.setOnCompletionListener {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): setOnCompletion(): " }
            videoView.pause()
            videoView.resetCurrentPosition()
            showMediaController(videoController, false)
        }

        wrapper.addView(videoController)
        // These are LinearLayout parameters, so the wrapper is meant to sit in a LinearLayout,
        // where it takes a 0.9 weight and full width.
        wrapper.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            weight = 0.9f
            gravity = Gravity.CENTER
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView() : created widget: $inAppWidget" }
        return wrapper
    }

    /**
     * Builds a full-size, initially hidden overlay holding the play, pause, optional audio and
     * display-size buttons. The buttons are wired to videoView and to the shared mute state.
     */
    private fun getVideoController(
        primaryContainer: RelativeLayout,
        videoContainer: FrameLayout,
        mediaMeta: MediaMeta,
        displaySize: DisplaySize
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoController() : Will create video controller" }
        val wrapper = FrameLayout(widgetBuilderMeta.context)
        // play button
        val playButton = getControllerButton(Gravity.CENTER, R.drawable.moengage_inapp_play)
        playButton.setOnClickListener { videoView.start() }
        // Both centre buttons start hidden. The playback listener below decides which one shows.
        playButton.visibility = View.GONE
        playButton.contentDescription =
            videoComponent.staticAccessibilityData[InAppStaticImageType.PLAY]?.contentDescription
        wrapper.addView(playButton)

        // pause button
        val pauseButton = getControllerButton(Gravity.CENTER, R.drawable.moengage_inapp_pause)
        pauseButton.contentDescription =
            videoComponent.staticAccessibilityData[InAppStaticImageType.PAUSE]?.contentDescription
        pauseButton.setOnClickListener { videoView.pause() }
        pauseButton.visibility = View.GONE
        wrapper.addView(pauseButton)
        // The playback callbacks swap the play and pause buttons.
        videoView.setVideoPlaybackListener(object : VideoPlaybackListener {
            override fun onStart() {
                // toggle play and pause button
                if (!videoView.isPlaying) return
                playButton.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
            }

            override fun onPause() {
                // toggle play and pause button
                if (videoView.isPlaying) return
                pauseButton.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }
        })

        // mute and unmute button
        if (mediaMeta.hasAudio) {
            val muteButton = getControllerButton(Gravity.START or Gravity.BOTTOM, R.drawable.moengage_inapp_mute)
            muteButton.contentDescription =
                videoComponent.staticAccessibilityData[InAppStaticImageType.MUTE]?.contentDescription

            val unmuteButton = getControllerButton(Gravity.START or Gravity.BOTTOM, R.drawable.moengage_inapp_unmute)
            unmuteButton.contentDescription =
                videoComponent.staticAccessibilityData[InAppStaticImageType.UNMUTE]?.contentDescription

            // clicking the mute button turns the sound on
            muteButton.setOnClickListener {
                videoView.isMute = false
                // updateVolume changes the volume only after the player is prepared. Before that,
                // only isMute is updated, and the prepared callback applies it later.
                updateVolume()
                handleAudioController(false, muteButton, unmuteButton)
            }
            // clicking the unmute button turns the sound off
            unmuteButton.setOnClickListener {
                videoView.isMute = true
                updateVolume()
                handleAudioController(true, muteButton, unmuteButton)
            }
            wrapper.addView(muteButton)
            wrapper.addView(unmuteButton)
            // Starts the buttons in the muted arrangement, the same call the unmute button makes
            // after setting isMute to true.
            handleAudioController(true, muteButton, unmuteButton)
        }

        // minimise and maximise button
        attachDisplaySizeControllers(
            primaryContainer,
            videoContainer,
            mediaMeta.dimension,
            displaySize,
            wrapper,
            videoView
        )

        wrapper.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // The controller stays hidden until the prepared callback or a tap on the wrapper shows
        // it.
        wrapper.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoController() : completed" }
        return wrapper
    }

    /* Fetch the video meta after setVideoURL
    * the video should be downloaded as a precondition of this method.
    * */
    private fun getVideoMeta(uri: Uri): MediaMeta {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoMeta() : uri: $uri" }
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(widgetBuilderMeta.context, uri)
            val width = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: throw CouldNotCreateViewException("unable to parse video width")
            val height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: throw CouldNotCreateViewException("unable to parse video height")
            val hasAudio = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            val mediaMeta =
                MediaMeta(ViewDimension(width.toInt(), height.toInt()), hasAudio?.equals("yes", true) ?: false)
            widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoMeta() : metadata: $mediaMeta" }
            return mediaMeta
        } catch (t: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag unable to fetch video dimensions" }
            throw CouldNotCreateViewException("unable to fetch video dimensions")
        } finally {
            metaRetriever.release()
        }
    }

    /**
     * Applies the view's mute flag to the player as volume 0 or 1 on both channels.
     */
    private fun updateVolume() {
        val isMute = videoView.isMute
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag updateVolume(): will try to update the media state to isMute=$isMute"
        }
        // Before the prepared callback there is no player, so the call only logs. The prepared
        // callback calls this method again.
        if (!::mediaPlayer.isInitialized) return
        if (isMute) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateVolume(): updated media state to isMute=$isMute" }
    }
}
