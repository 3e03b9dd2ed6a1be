/*
 * Draws the full-screen audio player as layers: the artwork, a dark scrim, and a column of
 * controls. Labels and progress come from AudioPlayerStates, though explicit title, image and
 * subtitle arguments take priority over it. Each tap goes to its own optional callback when one is
 * given. Otherwise it becomes a UIEvents value sent through one dispatcher. The screen keeps only
 * two pieces of local state: the in-progress seek drag and whether the sleep-timer menu is open.
 */
@file:JvmName("LevelPlayerScreenKt")

package level.game.feature_media_player.audio.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import coil.compose.AsyncImage
import level.game.feature_media_player.audio.data.Track
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.R
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleTextStyle

/** Horizontal padding of the player screen, in dp. */
@JvmField
val ScreenPadding: Float = 20f

/** Size of the previous / next track icons, in dp. */
@JvmField
val trackIconSize: Float = 24f

/** Size of the 10 s seek icons, in dp. */
@JvmField
val seekIconSize: Float = 28f

/** Size of the player's small control icons (autoplay, repeat), as the track icons. */
val playerIconSize: Dp = trackIconSize.dp

/** Playback speeds offered by the speed chip, in the order they cycle. */
private val playbackSpeeds = listOf(0.75f, 1f, 1.25f, 1.5f, 2f)

/**
 * The full-screen audio player: artwork, title and source, seek bar with elapsed and remaining
 * time, previous / 10 s back / play-pause / 10 s forward / next, and the optional actions
 * (favourite, share, download, sleep timer, playback speed) shown when their callbacks are given.
 *
 * Player actions go to [onEvent], or to [viewModel]'s onAudioUiEvents when no [onEvent] is given.
 * Parameters that this screen does not read are kept so every caller's call shape stays the same
 * (the Java restart lambda PlayerScreenBody passes all of them positionally).
 */
@Composable
fun LevelPlayerScreen(
    index: Int = 0,
    isLoading: Boolean = false,
    isPlaying: Boolean = false,
    activity: ActivityResponse? = null,
    states: AudioPlayerStates = AudioPlayerStates(),
    isDownloaded: Boolean = false,
    imageUrl: String = "",
    subtitle: String = "",
    title: String = "",
    onEvent: ((UIEvents) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onShare: (() -> Unit)? = null,
    onDownload: (() -> Unit)? = null,
    onFavorite: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    onPrevious: (() -> Unit)? = null,
    onReplay: (() -> Unit)? = null,
    onInfo: (() -> Unit)? = null,
    downloadProgress: DownloadProgress? = null,
    onCancelDownload: (() -> Unit)? = null,
    showLyrics: Boolean = false,
    lyrics: String? = null,
    languages: MultiLanguageResponse? = null,
    onLanguageChange: ((Int) -> Unit)? = null,
    isPremium: Boolean = false,
    isOffline: Boolean = false,
    onTimerChange: ((AudioStoppageTime?) -> Unit)? = null,
    timerOptions: List<AudioStoppageTime>? = null,
    onSpeedChange: ((Float) -> Unit)? = null,
    eventParams: Map<String, String>? = null,
    extraParams: Map<String, Any?>? = null,
    onRatingChange: ((Int) -> Unit)? = null,
    onFeedback: ((String) -> Unit)? = null,
    onProductClick: ((Any?, Any?) -> Unit)? = null,
    onPurchase: ((Any?, Any?) -> Unit)? = null,
    onSeek: ((Float) -> Unit)? = null,
    onVolumeChange: ((Float) -> Unit)? = null,
    isMuted: Boolean = false,
    isLooping: Boolean = false,
    onLoopChange: ((Boolean) -> Unit)? = null,
    selectedTimer: Int? = null,
    timerLabel: String? = null,
    onMuteChange: ((Boolean) -> Unit)? = null,
    showProduct: Boolean = false,
    onProductAction: ((Any?, Any?) -> Unit)? = null,
    product: SuperSoulProduct? = null,
    onProductSelected: ((SuperSoulProduct) -> Unit)? = null,
    onShareAction: ((Any?, Any?) -> Unit)? = null,
    showPaywall: Boolean = false,
    onPaywallClose: (() -> Unit)? = null,
    onPaywallOpen: (() -> Unit)? = null,
    recommendations: List<ActivityResponse>? = null,
    relatedItems: List<ActivityResponse>? = null,
    onRecommendationClick: ((ActivityResponse) -> Unit)? = null,
    onMinimize: (() -> Unit)? = null,
    onExpand: (() -> Unit)? = null,
    onSettings: (() -> Unit)? = null,
    isExpanded: Boolean = false,
    isFullScreen: Boolean = false,
    eventHelper: EventHelper? = null,
    viewModel: AudioViewModel? = null,
    onComplete: (() -> Unit)? = null,
    tracks: List<Track>? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // The dispatcher prefers onEvent and falls back to the view model. With neither given, events
    // are dropped silently.
    val sendEvent: (UIEvents) -> Unit = onEvent ?: { event -> viewModel?.onAudioUiEvents(event) }
    // Picks the first non-null of onBack, onDismiss and onMinimize. Because the back handler is
    // always enabled, a system back press is consumed even when the fallback does nothing.
    val close: () -> Unit = onBack ?: onDismiss ?: onMinimize ?: {}

    // System back leaves the player the same way as the back arrow.
    BackHandler(true) { close() }

    // Fallback chain for the image: the explicit imageUrl, then states.imageUrl, then the
    // activity's insideImage. An empty result means the placeholder painter is shown.
    val artwork = imageUrl.ifEmpty { states.imageUrl }.ifEmpty { activity?.insideImage.orEmpty() }
    // The title uses the same order: the explicit title, then states.activityName, then the
    // activity name, with "" last.
    val name = title.ifEmpty { states.activityName }.ifEmpty { activity?.name.orEmpty() }
    // The player counts as playing if either source says so, and this alone picks between the
    // pause and play icons.
    val playing = states.isPlaying || isPlaying

    // The seek bar follows playback (0..100) unless the user is dragging it.
    var dragProgress by remember { mutableStateOf<Float?>(null) }
    // Set by a tap on the timer chip. It is cleared by a dismiss or by any menu item before that
    // item's callback runs.
    var showTimerMenu by remember { mutableStateOf(false) }

    // The children draw in order, so the controls column sits over the scrim, which sits over the
    // artwork.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
    ) {
        // The gradient drawable serves as both placeholder and error image, so a failed or empty
        // URL still fills the screen.
        AsyncImage(
            model = artwork,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.grad),
            error = painterResource(R.drawable.grad),
            modifier = Modifier.fillMaxSize()
        )
        // Darkens the artwork so the white controls stay readable.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f), RectangleShape)
        )

        // System bar insets are applied before the 20 dp horizontal padding, so controls never sit
        // under the status or navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = ScreenPadding.dp, vertical = 16.dp)
        ) {
            // Top bar: back on the left, the optional actions on the right.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The back arrow calls the same close function as the system back handler.
                Icon(
                    painter = painterResource(id = R.drawable.navigate_back),
                    contentDescription = "navigate_back",
                    tint = Color.White,
                    modifier = Modifier
                        .size(18.dp)
                        .bounceClick { close() }
                )
                // This weighted spacer pushes every optional action icon to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // The filled favourite drawable uses an unspecified tint to keep its own colours.
                // The outline version is tinted white.
                if (onFavorite != null) {
                    Icon(
                        painter = painterResource(
                            id = if (isFavorite) R.drawable.ic_favorite_red else R.drawable.ic_favourites
                        ),
                        contentDescription = "favourite",
                        tint = if (isFavorite) Color.Unspecified else Color.White,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(22.dp)
                            .bounceClick { onFavorite() }
                    )
                }
                // The download control is hidden while offline, even when a download callback is
                // given.
                if (onDownload != null && !isOffline) {
                    // While a download runs the icon becomes a spinner; tapping it cancels.
                    if (downloadProgress == DownloadProgress.IsDownloading) {
                        CircularProgressIndicator(
                            color = Color.White,
                            strokeWidth = 2.dp,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(20.dp)
                                .bounceClick { onCancelDownload?.invoke() }
                        )
                    } else {
                        // The item counts as downloaded if the flag or the progress says so. It is
                        // then tinted in the brand colour, and tapping it does nothing.
                        val downloaded = isDownloaded || downloadProgress == DownloadProgress.DownloadFinished
                        Icon(
                            painter = painterResource(id = R.drawable.ic_download),
                            contentDescription = if (downloaded) "downloaded" else "download",
                            tint = if (downloaded) LevelBrand.primary else Color.White,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(22.dp)
                                .bounceClick { if (!downloaded) onDownload() }
                        )
                    }
                }
                // Share is the rightmost icon and is shown only when its callback exists.
                if (onShare != null) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = "share",
                        tint = Color.White,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(22.dp)
                            .bounceClick { onShare() }
                    )
                }
            }

            // The top bar takes its own height, and this spacer takes the remaining space, so the
            // title and all controls sit at the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Long names wrap to two lines, then end with an ellipsis.
            Text(
                text = name,
                style = titleTextStyle,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()
            )
            // If no subtitle is given, the coach name is used. When both are empty, the line and
            // its 6 dp top padding are left out.
            val secondLine = subtitle.ifEmpty { activity?.coachName.orEmpty() }
            if (secondLine.isNotEmpty()) {
                Text(
                    text = secondLine,
                    style = bodyMedium,
                    color = Color.White.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                )
            }

            // The slider below shows the drag value while dragging, else states.progress. A NaN
            // becomes 0 and the value is clamped to 0..100, so 130 shows as 100. On release the
            // drag value goes to onSeek or SeekTo, and clearing it hands the slider back to
            // playback.
            Spacer(modifier = Modifier.height(28.dp))

            // Seek bar; the position is sent on release, as a percent of the duration.
            Slider(
                value = (dragProgress ?: states.progress).takeIf { !it.isNaN() }?.coerceIn(0f, 100f) ?: 0f,
                valueRange = 0f..100f,
                onValueChange = { dragProgress = it },
                onValueChangeFinished = {
                    dragProgress?.let { position ->
                        if (onSeek != null) onSeek(position) else sendEvent(UIEvents.SeekTo(position))
                    }
                    dragProgress = null
                },
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.White.copy(alpha = 0.2f)
                ),
                modifier = Modifier.fillMaxWidth()
            )
            // Elapsed time is at the left and remaining time at the right. Either one shows
            // "00:00" when its string is empty.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = states.progressString.ifEmpty { "00:00" },
                    style = bodySmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = states.remainingProgress.ifEmpty { "00:00" },
                    style = bodySmall,
                    color = Color.White.copy(alpha = 0.7f)
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Transport controls.
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // onPrevious, when given, replaces the SeekToPrevious event entirely.
                PlayerIconButton(R.drawable.ic_previous_track, "previous", trackIconSize) {
                    if (onPrevious != null) onPrevious() else sendEvent(UIEvents.SeekToPrevious)
                }
                // The 10 s seek buttons have no callback override and always send their event
                // through the dispatcher.
                PlayerIconButton(R.drawable.ic_seek_back_10, "seek_back", seekIconSize) {
                    sendEvent(UIEvents.Backward)
                }
                // The play button is a 64 dp white circle. Its tap sends PlayPause even while the
                // spinner is showing.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(Color.White, RectangleShape)
                        .bounceClick { sendEvent(UIEvents.PlayPause) }
                ) {
                    // While buffering or loading, a black spinner replaces the play and pause
                    // icon.
                    if (states.isBuffering || states.isLoading) {
                        CircularProgressIndicator(
                            color = Color.Black,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(28.dp)
                        )
                    } else {
                        // The icon follows the combined playing flag, not states.isPlaying alone.
                        Icon(
                            painter = painterResource(id = if (playing) R.drawable.pause else R.drawable.play),
                            contentDescription = if (playing) "pause" else "play",
                            tint = Color.Black,
                            modifier = Modifier.size(26.dp)
                        )
                    }
                }
                PlayerIconButton(R.drawable.ic_seek_forward_10, "seek_forward", seekIconSize) {
                    sendEvent(UIEvents.Forward)
                }
                // onNext, when given, replaces the SeekTOoNext event.
                PlayerIconButton(R.drawable.ic_next_track, "next", trackIconSize) {
                    if (onNext != null) onNext() else sendEvent(UIEvents.SeekTOoNext)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Speed, repeat and sleep timer.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label follows the same rule as formatValue, so 1.0 shows as "1x" and 1.25 as
                // "1.25x".
                val speed = states.playbackSpeed
                Text(
                    text = "${if (speed % 1f == 0f) speed.toInt().toString() else speed.toString()}x",
                    style = bodyMedium,
                    color = Color.White,
                    modifier = Modifier.bounceClick {
                        // Moves to the next speed in the list, wrapping around: 1.25 gives 1.5,
                        // and 2 gives (4 + 1) % 5 = 0, which is 0.75. A speed not in the list,
                        // such as 1.1, has index -1 and also gives 0.75. The callback gets the
                        // float, while the event gets its string form, such as "1.5".
                        val next = playbackSpeeds[(playbackSpeeds.indexOf(speed) + 1) % playbackSpeeds.size]
                        if (onSpeedChange != null) onSpeedChange(next)
                        else sendEvent(UIEvents.ChangePlaybackSpeed(next.toString()))
                    }
                )
                // The loop icon appears only with a callback. The tap passes the opposite of
                // isLooping, so the icon changes only once the caller updates that flag.
                if (onLoopChange != null) {
                    Spacer(modifier = Modifier.width(32.dp))
                    // Repeat this activity: full white when on, dimmed when off.
                    Icon(
                        imageVector = Icons.Filled.Repeat,
                        contentDescription = if (isLooping) "repeat" else "no_repeat",
                        tint = if (isLooping) Color.White else Color.White.copy(alpha = 0.5f),
                        modifier = Modifier
                            .size(trackIconSize.dp)
                            .bounceClick { onLoopChange(!isLooping) }
                    )
                }
                // The sleep timer appears only with a callback. Its label shows timerLabel, or
                // "Timer" when that is null.
                if (onTimerChange != null) {
                    Spacer(modifier = Modifier.width(32.dp))
                    Box {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.bounceClick { showTimerMenu = true }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_timer),
                                contentDescription = "sleep_timer",
                                tint = Color.White,
                                modifier = Modifier.size(20.dp)
                            )
                            Text(
                                text = timerLabel ?: "Timer",
                                style = bodyMedium,
                                color = Color.White,
                                modifier = Modifier.padding(start = 6.dp)
                            )
                        }
                        // Placing the menu inside the same Box anchors it to the timer chip.
                        DropdownMenu(
                            expanded = showTimerMenu,
                            onDismissRequest = { showTimerMenu = false }
                        ) {
                            // "Off" passes null to onTimerChange. The choices that follow come
                            // from timerOptions, or from every AudioStoppageTime entry when that
                            // is null, each labelled with its description.
                            DropdownMenuItem(
                                text = { Text("Off") },
                                onClick = {
                                    showTimerMenu = false
                                    onTimerChange(null)
                                }
                            )
                            (timerOptions ?: AudioStoppageTime.entries).forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option.description) },
                                    onClick = {
                                        showTimerMenu = false
                                        onTimerChange(option)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a white icon whose size is given in dp. Taps go through bounceClick to onClick.
 */
@Composable
private fun PlayerIconButton(icon: Int, description: String, size: Float, onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = description,
        tint = Color.White,
        modifier = Modifier
            .size(size.dp)
            .bounceClick { onClick() }
    )
}
