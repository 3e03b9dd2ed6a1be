/*
 * Renders a full-screen video player: a media3 PlayerView bound to the given Player, with a fading
 * overlay of controls drawn above it. VideoPlayerScreen holds only UI state (overlay visibility,
 * last touch time, latest lifecycle event) and passes every playback action to lambdas supplied by
 * the caller, so seeking, skipping, speed changes and pausing all happen outside this file.
 * PlayerControls builds the overlay from a VideoPlayerState and hands the bottom strip to
 * VideoProgressBar. On first composition the screen calls addVideoUrl unless a cast session is
 * active, and it hides the system bars for as long as it stays composed.
 */
package level.game.feature_media_player.video.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelSeekBar
import level.game.level_core.extensions.SecureVideoFromBeingRecorded
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.SeekBarColor
import level.game.level_resources.theme.PlayerSpeedTextStyle
import level.game.level_resources.theme.PlayerTimeTextStyle
import level.game.level_resources.theme.PlayerTitleTextStyle
import unnamed.LocalLevelContext

/**
 * Bottom strip of the overlay: elapsed time on the left, remaining time on the right, and a seek
 * bar under both. The strings arrive already formatted, and nothing here computes time.
 */
@Composable
fun VideoProgressBar(
    progress: Float,
    progressRemaining: String,
    currentProgress: String,
    modifier: Modifier,
    typography: Typography,
    onProgress: (Float) -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = currentProgress,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.White,
                style = PlayerTimeTextStyle
            )
            // The minus sign is added here, so progressRemaining must not carry its own sign. For
            // example, "02:15" is shown as "-02:15".
            Text(
                text = "-$progressRemaining",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.White,
                style = PlayerTimeTextStyle
            )
        }
        // progress goes straight to the seek bar, and the first callback passes each value from
        // the bar on to onProgress unchanged. VideoPlayerScreen wires that to seekTo.
        LevelSeekBar(progress, Color.Transparent, { onProgress(it) }, {}, true, SeekBarColor)
    }
}

/**
 * Full overlay drawn over the video, split into three areas aligned to the top, center and bottom
 * of one Box. The top holds close, title, playback speed and the cast button. The center holds
 * rewind, play/pause and forward. The bottom holds the progress bar. Each tap only calls the
 * matching lambda, and the visible state is read from playerState and isPlaying, so the overlay
 * keeps no state of its own.
 */
@Composable
@JvmName("PlayerControls")
internal fun PlayerControls(
    isPlaying: Boolean,
    title: String,
    playerState: VideoPlayerState,
    tint: Color = Color.White,
    castButtonFactory: (Context) -> MediaRouteButton,
    typography: Typography,
    onProgress: (Float) -> Unit,
    onForward: () -> Unit,
    onRewind: () -> Unit,
    onPlayPause: () -> Unit,
    onPlaybackSpeedChanged: () -> Unit,
    onCastClicked: () -> Unit,
    onClose: () -> Unit,
) {
    // The half-transparent black background covers the whole screen, so the video stays visible
    // but dimmed while the controls are shown.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
            .padding(20.dp)
    ) {
        // statusBarsPadding keeps the top row clear of the status bar area even when the bars are
        // shown again by a swipe.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131230882),
                contentDescription = "",
                modifier = Modifier
                    .bounceClick { onClose() }
                    .size(20.dp),
                tint = tint
            )
            HorizontalSpacer()
            Text(text = title, color = tint, style = PlayerTitleTextStyle)
            // This box fills the width left after the title, so aligning its inner row to
            // CenterEnd pushes the speed label and cast button to the far right edge.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the current speed with an "x" suffix, so 1.5 becomes "1.5x". A tap
                    // only calls onPlaybackSpeedChanged, and the caller picks the next speed,
                    // which comes back here through playerState.
                    Text(
                        text = "${playerState.playbackSpeed}x",
                        modifier = Modifier.bounceClick { onPlaybackSpeedChanged() },
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = PlayerSpeedTextStyle
                    )
                    // The factory runs once when this view is created. The caller's factory
                    // decides which MediaRouteButton instance appears here.
                    AndroidView(
                        factory = { castButtonFactory(it) },
                        modifier = Modifier.size(48.dp)
                    )
                }
            }
        }

        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            Icon(
                painter = painterResource(2131231307),
                contentDescription = "player_rewind_button",
                modifier = Modifier
                    .size(30.dp)
                    .bounceClick { onRewind() },
                tint = tint
            )
            // While buffering, a spinner takes the place of the play/pause icon, so there is
            // nothing to tap to toggle playback until buffering ends.
            if (playerState.isBuffering) {
                CircularProgressIndicator(color = Color.White)
            } else {
                // isPlaying only chooses which icon to draw. Both icons call the same onPlayPause.
                if (isPlaying) {
                    Icon(
                        painter = painterResource(2131231965),
                        contentDescription = "player_pause_button",
                        modifier = Modifier
                            .size(30.dp)
                            .bounceClick { onPlayPause() },
                        tint = tint
                    )
                } else {
                    Icon(
                        painter = painterResource(2131231966),
                        contentDescription = "player_pause_button",
                        modifier = Modifier
                            .size(30.dp)
                            .bounceClick { onPlayPause() },
                        tint = tint
                    )
                }
            }
            Icon(
                painter = painterResource(2131231306),
                contentDescription = "player_forward_button",
                modifier = Modifier
                    .size(30.dp)
                    .bounceClick { onForward() },
                tint = tint
            )
        }

        VideoProgressBar(
            progress = playerState.progress,
            progressRemaining = playerState.remainingProgress,
            currentProgress = playerState.progressString,
            modifier = Modifier.align(Alignment.BottomCenter),
            typography = typography,
            onProgress = onProgress
        )
    }
}

/**
 * Screen-level composable that ties the player view, the overlay and system behavior together. It
 * hosts the PlayerView, shows the controls when the screen is tapped and hides them again after
 * about ten idle seconds, pauses when the app becomes inactive, and hides the system bars while it
 * is shown. Back and close both go through skipWorkout, after first calling playOrPause if
 * casting.
 */
@SuppressLint("UseKtx")
@Composable
fun VideoPlayerScreen(
    videoId: String?,
    title: String?,
    description: String?,
    thumbnailUrl: String?,
    contentUrl: String?,
    coachName: String,
    activityId: String,
    activityXp: String,
    activityIndex: Int,
    techniqueName: String,
    playerIndex: Int,
    audioState: VideoPlayerState,
    isLive:Boolean,
    isCasting:Boolean,
    player:Player,
    seekTo: (Float) -> Unit,
    forward: () -> Unit,
    goBackward: () -> Unit,
    playOrPause: () -> Unit,

    onPlaybackSpeedChanged: () -> Unit,
    onCastClicked: () -> Unit,
    journeyId:String,
    subtitle: String? = "",
    seriesId: String,
    stageId: String,
    addVideoUrl: (
        playerView: PlayerView?,
        context: Context,
        mediaRouteButton: MediaRouteButton,
        videoId: String?,
        activityPosition: Int,
        imageUrl: String?,
        videoUrl: String,
        coachName: String,
        playerIndex: String,
        isCasting: Boolean,
        activityTitle: String?,
        activityId: String,
        xpValue: String?,
        stageId: String?,
        activityIdInt: Int,
        techniqueName: String,
        journeyId: String,
        activityTagInt: String?,
        seriesId: String,
        seasonId: String,
        subtitles: List<String>,
        drm: Map<String, String>,
        tag: String? ,
        stateName:String?,
        isAudioOnly: Boolean,
        shouldRetry: Boolean
    ) -> Unit,

    skipWorkout: () -> Unit,
    isSkippable:Boolean

    ,
    tag: String? = "",
    stateName: String? = "",
    isAudioOnly: Boolean = false,
    userId:Boolean = false

) {
    SecureVideoFromBeingRecorded()
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val level = LocalLevelContext.current
    val style = MaterialTheme.typography

    // Holds the latest event from the lifecycle observer below. The AndroidView update block reads
    // it, so a change makes that block run again and forward pause or resume to the view.
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    var isVisible by remember { mutableStateOf(false) }
    // Time of the last tap, in epoch milliseconds. The auto-hide loop compares it with the current
    // time.
    var lastUpdated by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Set from inside the AndroidView factory. It stays null until that factory has run.
    var playerView by remember { mutableStateOf<PlayerView?>(null) }

    val context = LocalContext.current
    // This button is shared: the overlay's cast slot shows it, and it is also passed to
    // addVideoUrl.
    val mediaRouteButton: MediaRouteButton =  MediaRouteButton(context)

    // Keyed on isVisible, so the loop is cancelled and started again each time visibility changes.
    // Example: a tap at time T shows the overlay, and checks run about once a second. The first
    // check where more than 10,000 ms have passed since T comes at about T+11s, and that check
    // hides the overlay. Tapping again while the overlay is shown leaves isVisible true, so the
    // loop keeps running, but lastUpdated moves forward and the hide is put off.
    LaunchedEffect(isVisible) {
        launch {
            while (true) {
                delay(1000)
                val currentTime = System.currentTimeMillis()
                // Auto-hide if inactive for more than 10 seconds
                if (isVisible && currentTime - lastUpdated > 10_000) {
                    isVisible = false
                }
            }
        }

    }

    // Track lifecycle events and hide the system bars while the player is shown
    DisposableEffect(lifecycleOwner) {


        val observer = LifecycleEventObserver { _, event ->
            lifecycle = event

        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Without an Activity there is no window to change, so only the observer is removed on
        // dispose.
        val window = (context as? Activity)?.window
        if (window == null) {
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        } else {
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            // Swiping shows the hidden bars only for a short time, so the player stays full
            // screen.
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // On dispose, the observer is removed and the status and navigation bars are shown
            // again with the default behavior, so screens after this one do not inherit hidden
            // bars.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                insetsController.show(WindowInsetsCompat.Type.statusBars())
                insetsController.show(WindowInsetsCompat.Type.navigationBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }
        }
    }

    // Any tap on the screen area shows the overlay and restarts the idle timer. The overlay is
    // drawn after this box, so it sits on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Reset visibility timer on user interaction
                isVisible = true
                lastUpdated = System.currentTimeMillis()
            }
    ) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    // The PlayerView is attached to the Player the caller passed in. The view is
                    // also stored in playerView so it can be handed to addVideoUrl.
                    this.player = player
                    playerView = this
                }
            },
            modifier = Modifier.fillMaxSize(),

            update = { view ->
                when (lifecycle) {
                    // Only pause and resume are passed on to the view. Every other lifecycle event
                    // leaves it as it is.
                    Lifecycle.Event.ON_PAUSE -> view.onPause()
                    Lifecycle.Event.ON_RESUME -> view.onResume()
                    else -> Unit
                }
            }
        )
    }

    // Runs again each time the app-active flag changes. playOrPause is called only when the app
    // has gone inactive, nothing is being cast, and audioState reports playback running, so a
    // paused or cast session is left alone.
    LaunchedEffect(level.isAppActive.value){
        if(!level.isAppActive.value && !isCasting && audioState.isPlaying){
            playOrPause()
        }
    }

    // Back does not pop the screen directly. If casting, playOrPause is called first, then
    // skipWorkout, the same order the close icon uses.
    BackHandler {
        if (isCasting) {
            playOrPause()
        }
        skipWorkout()
    }

    LaunchedEffect(audioState.isBuffering) {
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The controls read their state from audioState on each recomposition, while the lambdas
        // from the caller are passed through unchanged.
        PlayerControls(
            isPlaying = audioState.isPlaying,
            title = description.orEmpty(),
            playerState = audioState,
            castButtonFactory = { mediaRouteButton },
            typography = style,
            onProgress = seekTo,
            onForward = forward,
            onRewind = goBackward,
            onPlayPause = playOrPause,
            onPlaybackSpeedChanged = onPlaybackSpeedChanged,
            onCastClicked = onCastClicked,
            onClose = {
                if (isCasting) {
                    playOrPause()
                }
                skipWorkout()
            },
        )
    }
    // Using LaunchedEffect to run code when composable enters composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition. Later changes to
        // contentUrl or isCasting do not call it again. When a cast session is already active,
        // addVideoUrl is not called from here at all.
        if(!isCasting){
            // The arguments are positional and match the parameter order of addVideoUrl, not the
            // names of the local values. The literal "1", the empty subtitle list and the empty
            // map fill fixed slots in that order.
            addVideoUrl(
                playerView, context.applicationContext, mediaRouteButton, thumbnailUrl,
                playerIndex,
                contentUrl,
                activityId,
                activityXp,
                "1",
                isSkippable,
                description,
                coachName,
                videoId,
                title,
                activityIndex,
                techniqueName,
                journeyId,
                subtitle,
                seriesId,
                stageId,
                emptyList(),
                emptyMap(), tag, stateName, isAudioOnly, userId
            )
        }
    }


}
