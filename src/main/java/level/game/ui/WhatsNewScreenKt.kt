/*
 * Renders a scrolling list of changelog entries, each with a title, an optional new badge, a video
 * or an image carousel, a description, bullet points and an optional deep-link button.
 * WhatsNewScreen is the entry point: it locks portrait orientation, keeps a fixed header on top,
 * lays the entries out in a LazyColumn, and shows a bottom update button when the changelog holds
 * a newer update version than the built-in current one. Each entry goes through FeatureSection,
 * which picks between VideoPlayerView and ImageCarousel and reports button taps to the shared
 * EventHelper. VideoPlayerView owns one ExoPlayer per URL and keeps its play state, position and
 * duration in Compose state that a once-a-second loop refreshes.
 */
package level.game.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.Spacer20
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.UpdateChangelog
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.compareVersions
import level.game.level_core.extensions.findActivity
import level.game.level_core.extensions.handleDeepLink
import level.game.level_core.extensions.isNavigationBarVisible
import level.game.level_core.extensions.lockScreenOrientationEffect
import level.game.level_core.ui.buttonBorderColor
import level.game.level_core.ui.cardBackground
import level.game.level_core.ui.newBadgeText
import level.game.level_core.ui.updateButtonColor
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.headlineSmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Shows the given image URLs in a swipeable 200dp pager with tappable page dots below it when
 * there is more than one image.
 */
@Composable
fun ImageCarousel(imageUrls: List<String>) {
    // Returning early means the pager is never built with zero pages, and an empty list draws
    // nothing, not even the background box.
    if (imageUrls.isEmpty()) return

    // The page count lambda reads the list size, so the pager has exactly one page per URL.
    val pagerState = rememberPagerState(
        pageCount = { imageUrls.size }
    )
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Carousel
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(
                    cardBackground,
                    RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Each page loads its URL asynchronously and crops it to fill the box, so images with
            // other aspect ratios are trimmed, not letterboxed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                AsyncImage(
                    model = imageUrls[page],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Only show dots if there's more than one image
        if (imageUrls.size > 1) {
            // Indicator Dots
            Row(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One dot per URL; the dot whose index equals pagerState.currentPage is white, so
                // the highlight follows swipes as well as dot taps.
                imageUrls.forEachIndexed { index, _ ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(8.dp)
                            .background(
                                color = if (pagerState.currentPage == index) Color.White else Color.LightGray.copy(
                                    alpha = 0.5f
                                ),
                                shape = CircleShape
                            ).clickable {
                                // animateScrollToPage is a suspend function, so it needs the
                                // remembered composition scope rather than running directly in the
                                // click handler.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                    )
                }
            }
        }
    }
}

/**
 * Draws one bullet line: a bullet glyph and the text share the same 14sp style and 20sp line
 * height.
 */
@Composable
fun BulletPoint(text: String) {
    val textStyle = labelLarge.copy(
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
    // Top alignment with identical styles keeps the bullet level with the first line when the text
    // wraps onto several lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is the bullet point
        Text(
            text = "•",
            color = Color.White.copy(alpha = 0.8f),
            style = textStyle,
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(text = text, color = Color.White.copy(alpha = 0.8f), style = textStyle)
    }
}

/**
 * Renders one changelog entry in a fixed order: title, media, description, bullet points,
 * deep-link button, then a divider unless it is the last entry.
 */
@Composable
fun FeatureSection(
    feature: UpdateChangelog,
    isLastItem: Boolean,
    eventHelper: EventHelper
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // New entries get the badge drawn inline after the title text, so it wraps with the title
        // instead of sitting in a separate row.
        if (feature.is_new) {
            val annotatedTitle = buildAnnotatedString {
                append(feature.title)
                append(" ") // Add a space before the badge placeholder
                // The id must match the key in the inlineContent map below; otherwise the
                // placeholder renders only as its alternate text.
                appendInlineContent(id = "newBadge", alternateText = "\uFFFD") // Placeholder character
            }

            // The placeholder reserves a 32sp by 14sp slot centred on the text line, and NewBadge
            // is drawn inside that slot.
            val inlineContent = mapOf(
                "newBadge" to InlineTextContent(
                    placeholder = Placeholder(
                        width = 32.sp,
                        height = 14.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    NewBadge()
                }
            )

            Text(
                text = annotatedTitle,
                inlineContent = inlineContent,
                style = titleLarge.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp
                ),
                color = Color.White
            )
        } else {
            // Plain title without the badge
            Text(
                text = feature.title,
                style = titleLarge.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp
                ),
                color = Color.White
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // --- Media: video first, otherwise images ---
        if (!feature.video.isNullOrBlank()) {
            // A non-blank video wins, so an entry with both a video and media shows only the
            // video.
            VideoPlayerView(feature.video)
            Spacer(modifier = Modifier.height(16.dp))
        } else if (feature.media.isNotEmpty()) {
            // Each media element is turned into a string with toString before being used as an
            // image URL.
            ImageCarousel(feature.media.map { it.toString() })
            Spacer(modifier = Modifier.height(16.dp))
        }

        // --- Description ---
        if (feature.description.isNotEmpty()) {
            // Skipped entirely for an empty description, including its 12dp spacer, so entries
            // without text don't leave a gap.
            Text(
                text = feature.description,
                style = labelLarge.copy(fontSize = 14.sp, lineHeight = 20.sp),
                color = Color.White.copy(alpha = 0.8f)
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // --- Points ---
        if (feature.points.isNotEmpty()) {
            // Every point, the last one included, is followed by an 8dp spacer.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Points are drawn in list order; duplicates are shown as many times as they
                // appear.
                feature.points.forEach { point ->
                    BulletPoint(point)
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }

        // The button block is only composed for a non-blank deep link, so the state, scope and
        // context lookups below exist only for such entries.
        if (feature.deep_link.isNotBlank()) {
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            var isVisible by remember { mutableStateOf(false) }
            var isEligible by remember { mutableStateOf(false) }
            val levelContext = LocalLevelContext.current

            // Keyed on the title, so the effect reruns when this slot shows a different entry;
            // until it first runs, both flags are false and the button is absent for the first
            // frame.
            LaunchedEffect(feature.title) {
                isVisible = feature.deep_link.isNotBlank()
                isEligible = true
            }

            // Both flags must be true, so the button appears only after the effect above has set
            // them.
            if (isEligible && isVisible) {
                BorderedButton(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth(),
                    onClick = {
                        eventHelper.trackClick(feature.title)
                        coroutineScope.launch {
                            // The click is tracked under the entry title first, then the deep link
                            // is handled inside a coroutine on the remembered scope.
                            handleDeepLink(levelContext, feature.deep_link, context)
                        }
                    },
                    color = cardBackground,
                    text = "Try it Now",
                    style = labelMedium,
                    border = BorderStroke(2.dp, buttonBorderColor)
                )
            }
        }

        // The last entry has no trailing spacer or divider, so the list ends right after its
        // content.
        if (!isLastItem) {
            Spacer(modifier = Modifier.height(24.dp))
            Divider(
                color = Color.White.copy(alpha = 0.2f),
                thickness = 1.dp
            )
        }
    }
}

/**
 * Draws the small NEW label used inside the title placeholder.
 */
@Composable
fun NewBadge() {
    val shape = RoundedCornerShape(4.dp)
    // The clip applies the 4dp rounded shape, so the rectangular background below still ends up
    // with rounded corners.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(color = Color.White.copy(alpha = 0.15f), shape = RectangleShape).padding(
                horizontal = 8.dp,
                vertical = 3.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 7sp text with 2dp top padding has to fit inside the 14sp-high placeholder reserved
        // in FeatureSection.
        Text(
            text = "NEW",
            color = newBadgeText,
            style = labelSmall.copy(
                fontSize = 7.sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(top = 2.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Top bar with a back button, the screen title and, when given a non-blank version, a version line
 * beneath it.
 */
@Composable
fun WhatsNewHeader(onBack: () -> Unit, version: String?) {
    // The gradient runs from half-opaque card colour to transparent, so the bar fades out across
    // its width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        cardBackground.copy(alpha = 0.5f),
                        Color.Transparent
                    )
                )
            )
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(cardBackground.copy(alpha = 0.5f), CircleShape)
                .bounceClick { onBack() },
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_top_back),
                contentDescription = "Back",
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
        Spacer20()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "What's New",
                style = headlineSmall.copy(
                    fontSize = 22.sp
                ),
                color = Color.White
            )

            // Null, empty and blank versions all hide the line; WhatsNewScreen passes an empty
            // string when no update is shown.
            if (!version.isNullOrBlank()) {
                SmallSpacer()
                Text(
                    text = "Version $version",
                    color = Color.White,
                    style = labelLarge
                )
            }
        }
    }
}

/**
 * Bottom button that records an update_now click and then calls onUpdateClick.
 */
@Composable
fun UpdateButton(
    onUpdateClick: () -> Unit,
    eventHelper: EventHelper
) {

    // Read once per composition, so the bottom inset is added only on devices where the navigation
    // bar is showing.
    val isNavigationBarVisible = isNavigationBarVisible()
    // Padding comes before the background, so the gradient is drawn inside the 20dp by 15dp margin
    // and the navigation bar inset, not behind them.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 20.dp,
                vertical = 15.dp
            )
            .then(
                if (isNavigationBarVisible) Modifier.navigationBarsPadding() else Modifier
            )
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        cardBackground.copy(alpha = 0.8f)
                    )
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click is tracked before onUpdateClick runs, so the event is logged even if the
        // callback navigates away.
        BorderedButton(
            onClick = {
                eventHelper.trackClick("update_now")
                onUpdateClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            text = "Update Now",
            style = headlineSmall.copy(
                fontSize = 14.sp
            ),
            border = BorderStroke(0.dp, Color.Transparent),
            color = updateButtonColor
        )
    }
}

/**
 * Plays one video URL in a 200dp box with custom play, pause and seek controls that hide
 * themselves after three seconds.
 */
@Composable
fun VideoPlayerView(videoUrl: String) {
    // Null until the effect below builds the player; every control reads it through a null check,
    // so taps before then do nothing.
    var player by remember { mutableStateOf<ExoPlayer?>(null) }
    var isPlaying by remember { mutableStateOf(false) }
    var controlsVisible by remember { mutableStateOf(true) }
    var position by remember { mutableLongStateOf(0L) }
    var duration by remember { mutableLongStateOf(0L) }
    var isLoading by remember { mutableStateOf(true) }
    // PlayerView created by the AndroidView factory
    var playerViewInstance by remember { mutableStateOf<PlayerView?>(null) }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the URL: a new URL releases the old player and builds a fresh one, while
    // recompositions with the same URL keep it.
    LaunchedEffect(videoUrl) {
        withContext(Dispatchers.Main) { // Ensure ExoPlayer operations are on Main thread
            isLoading = true // Start showing loading indicator
            player?.release() // Release the player built for the previous URL
            // The player is prepared but never told to start, so playback begins only when the
            // play button is tapped.
            val exoPlayer = ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                // The listener writes straight into Compose state, so loading, error and play
                // changes redraw the spinner and icon.
                addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        // Clearing isLoading on error hides the spinner instead of leaving it
                        // spinning on a failed stream.
                        isLoading = false
                    }

                    override fun onIsLoadingChanged(loading: Boolean) {
                        isLoading = loading
                    }

                    override fun onIsPlayingChanged(playing: Boolean) {
                        isPlaying = playing
                    }
                })
                prepare()
            }
            // Setting the state triggers recomposition, which lets the AndroidView update block
            // attach this player to the view.
            player = exoPlayer
        }
    }

    // Observe play state from the player itself
    LaunchedEffect(player, isPlaying) {
        // The loop restarts whenever the player or isPlaying changes, and otherwise refreshes
        // position and duration once per second while composed.
        while (true) {
            player?.let {
                isPlaying = it.isPlaying
                position = it.currentPosition
                if (it.isPlaying) {
                    // The player reports a negative unknown duration before the length is known;
                    // while playing, this stores 0 instead, and while paused only a positive value
                    // replaces the stored one.
                    duration =
                        it.duration.takeIf { d -> d > 0 } ?: 0L // Ensure duration is not -1
                } else {
                    // If paused or ended, ensure duration is correctly set if known
                    if (it.duration > 0) duration = it.duration
                }
            }
            delay(1000)
        }
    }

    // The timer starts when the controls become visible and hides them three seconds later; a tap
    // while they are still visible leaves the key unchanged and does not restart it.
    LaunchedEffect(controlsVisible) {
        if (controlsVisible) {
            delay(3000)
            controlsVisible = false
        }
    }

    // Runs once when the view leaves composition and releases whichever player the state holds at
    // that moment.
    DisposableEffect(Unit) {
        onDispose {
            player?.release() // Release player resources
        }
    }

    // Tapping anywhere in the box shows the controls again, which restarts the hide timer.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                Color.Black,
                RoundedCornerShape(12.dp)
            ).clickable { controlsVisible = true } // Clicking Box shows controls
    ) {
        // AndroidView to show the player
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    // The view fills the AndroidView container, which itself fills the 200dp box.
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The built-in controller is off, so the only controls are the Compose overlay
                    // below.
                    useController = false // Custom controls
                    setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS) // Show buffering
                    playerViewInstance = this
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { pv ->
                player?.let {
                    // The comparison avoids reassigning the same player on every recomposition;
                    // the update block runs again when the player state changes.
                    if (pv.player != it) {
                        pv.player = it
                    }
                }
            }
        )

        // Loading Indicator
        if (isLoading) {
            // Drawn after the video view, so it sits on top of it while isLoading is true.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        // Custom controls
        AnimatedVisibility(
            visible = controlsVisible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The overlay fades as a whole, so the play button and seek bar always appear and
            // disappear together.
            Box(modifier = Modifier.fillMaxSize()) {
                // Play/Pause button
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.dp)
                        .background(Color.Black, CircleShape)
                        .clickable {
                            // isPlaying is set right after the call so the icon flips at once
                            // rather than waiting for the listener or the once-a-second poll.
                            player?.let {
                                if (it.isPlaying) it.pause()
                                else it.play()
                                isPlaying = it.isPlaying
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(
                            if (isPlaying) R.drawable.pause_24 else R.drawable.play_arrow_24
                        ),
                        contentDescription = "Play/Pause",
                        tint = Color.White
                    )
                }

                // Seek bar and time
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            Color.Black,
                            RoundedCornerShape(8.dp)
                        ).padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = formatDuration(position),
                        color = Color.White,
                        fontSize = 12.sp
                    )

                    // Dragging seeks the player immediately and updates position so the thumb and
                    // time label follow the finger; the range end is at least 1, so an unknown
                    // duration of 0 gives a 0 to 1 range instead of an empty one.
                    Slider(
                        value = position.toFloat(),
                        onValueChange = { newValue ->
                            player?.seekTo(newValue.toLong())
                            position = newValue.toLong()
                        },
                        valueRange = 0f..(duration.toFloat().coerceAtLeast(1f)),
                        modifier = Modifier.weight(1f),
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color.White,
                            inactiveTrackColor = Color.White.copy(alpha = 0.5f)
                        )
                    )

                    // Shows the last known duration, which reads 0:00 until the player reports a
                    // length.
                    Text(
                        text = formatDuration(duration),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Full-screen changelog page: a fixed header, the entries or an empty-state message, and either an
 * update button or a navigation bar spacer at the bottom.
 */
@Composable
fun WhatsNewScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    changeLogData: List<UpdateChangelog>,
    enabled: Boolean,
    onUpdateClick: () -> Unit
) {
    val context = LocalContext.current
    // The activity is needed for the portrait lock applied below.
    val activity: Activity = findActivity(context)

    changeLogData.size
    changeLogData.forEach { item ->
        val type = item.type
        val version = item.feature_version
        val title = item.title
    }

    val currentVersion = "3.0.339"
    // The first entry of type update with a non-blank version wins, so list order decides which
    // update version is shown.
    val latestUpdateVersion =
        changeLogData.firstOrNull { it.type == "update" && it.feature_version.isNotBlank() }?.feature_version

    // The button shows only when such a version exists and compareVersions returns a positive
    // value for it against the current version.
    val showUpdateButton = latestUpdateVersion != null && compareVersions(
        latestUpdateVersion,
        currentVersion
    ) > 0

    // The portrait request is made once, when the screen first enters composition.
    activity.lockScreenOrientationEffect(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // Sample entries, built but not displayed
    listOf(
        UpdateChangelog(
            title = "New Video Feature Explained",
            description = "Watch this short video to learn all about our amazing new feature.",
            points = listOf("Easy to use.", "Integrates seamlessly.", "Boosts productivity."),
            video = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4"
        ),
        UpdateChangelog(
            title = "Your Vedic Chart Enhanced",
            description = "Discover deeper insights with the updated Vedic Chart.",
            media = listOf(
                "https://example.com/vedic_banner1.jpg",
                "https://example.com/vedic_banner2.jpg",
                "https://example.com/vedic_banner3.jpg"
            ),
            points = listOf("More accurate readings.", "New guidance sections for Career and Health.", "Improved UI for easier navigation.")
        ),
        UpdateChangelog(
            title = "Performance & Stability",
            description = "",
            points = listOf("Faster app startup times.", "Reduced crashes during background audio playback.", "Smoother animations across the app.")
        ),
        UpdateChangelog(
            title = "Bug Fixes in Digi Mala",
            description = "We've squashed some bugs to make your chanting and mala counting seamless.",
            media = listOf("https://example.com/digi_mala_banner.jpg"),
            points = listOf("Fixed pause/resume issues on certain devices.", "Improved haptic feedback for a more natural flow.", "Minor UI refinements for better clarity.")
        )
    )

    // The outer Box fills the screen; the Column inside stacks header, content and footer.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = cardBackground,
                    shape = RectangleShape
                )
        ) {
            // The header column is drawn above the list, so scrolled entries stay under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = cardBackground,
                        shape = RectangleShape
                    )
                    .zIndex(1f)
            ) {
                // The status bar inset plus 10dp keeps the header clear of the system bar.
                Spacer(modifier = Modifier.statusBarsPadding().height(10.dp))
                // The version is passed only when the update button is shown; otherwise the empty
                // string makes the header hide its version line.
                WhatsNewHeader(
                    onBack = onBack,
                    version = if (showUpdateButton) latestUpdateVersion else ""
                )
                TallSpacer()
            }

            // With no entries, a centred two-line message takes the space the list would use.
            if (changeLogData.isEmpty()) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "Nothing new here… for now.",
                        style = titleMedium.copy(color = Color.White, fontWeight = FontWeight.Bold),
                        modifier = Modifier.padding(bottom = 8.dp),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        "We'll let you know as soon as new features or improvements are added.",
                        style = bodyLarge.copy(color = Color.White.copy(alpha = 0.7f)),
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Weight 1 makes the list take all height left between header and footer, so the
                // footer stays pinned at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    // Each entry learns whether it is last by comparing its index with lastIndex;
                    // for one entry, index 0 equals lastIndex 0, so no divider is drawn.
                    itemsIndexed(changeLogData) { index, item ->
                        FeatureSection(
                            feature = item,
                            isLastItem = index == changeLogData.lastIndex,
                            eventHelper = eventHelper
                        )
                    }
                }
            }

            // The footer uses the same background and z-order as the header so list content
            // doesn't show through it.
            if (showUpdateButton) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = cardBackground,
                            shape = RectangleShape
                        )
                        .zIndex(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UpdateButton(
                        onUpdateClick = onUpdateClick,
                        eventHelper = eventHelper
                    )
                }

            } else {
                // Add padding at the bottom if no button is shown, for consistency
                if (isNavigationBarVisible())
                    // Without the button, only the navigation bar inset is reserved, and only when
                    // that bar is visible.
                    Spacer(
                        modifier = Modifier.navigationBarsPadding()
                    )
            }
        }
    }
}

/**
 * Turns milliseconds into minutes and zero-padded seconds with no hour field; for example, 125000
 * ms gives 125 s, 2 min and 5 s, so 2:05, and 3725000 ms gives 62:05.
 */
fun formatDuration(millis: Long): String {
    // Integer division drops leftover milliseconds, so 1999 ms shows as 0:01.
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    // %02d pads single-digit seconds, so 65000 ms gives 1:05 rather than 1:5.
    return String.format("%d:%02d", minutes, seconds)
}
