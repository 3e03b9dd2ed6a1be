/*
 * Renders a guided chanting screen in Jetpack Compose where a tap on the artwork area asks for the
 * next bead, and a right-hand column of numbers scrolls to keep the current bead in view.
 * MantraGuideScreen owns the local state: the language choice, whether the settings sheet is
 * shown, a start-once flag and a background music player. It forwards the rest of its inputs into
 * BeadScroller, several of them under different parameter names. BeadScroller never advances the
 * bead itself: it calls nextBead and re-scrolls only when the caller hands back a new currentBead.
 * SpeedSheet, shown in a modal sheet, holds draft bead-count and speed choices and passes them on
 * only when Apply is pressed.
 */
@file:JvmName("MantraGuideScreenKt")

package level.game.feature_media_player.audio.presentation

import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.components.BeadCountPicker
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.SpeedChip
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.headingTextStyle
import level.game.level_resources.theme.regularTextStyle
import unnamed.LocalLevelContext

/**
 * Lays out the artwork, the mantra text with its language link, and an endlessly repeating column
 * of bead numbers on the right. Below them sits a header that a tap on the upper area can swap for
 * just the mantra name. The bead column is driven only by currentBead and timeInSeconds: each
 * change of either re-centres the list on the current bead.
 */
@Composable
fun BeadScroller(
    hindiMantra: String,
    englishMantra: String,
    isFavourite: Boolean,
    beadCount: Int,
    nextBead: () -> Unit,
    currentBead: Int,
    state: AudioPlayerStates,
    onEvent: (UIEvents) -> Unit,
    progress: Float,
    showIntro: Boolean,
    introClicked: () -> Unit,
    eventHelper: EventHelper,
    audioPlayer: BackgroundAudioPlayer,
    thumbnailUrl: String,
    showBottomSheet: () -> Unit,
    toggleLanguage: (Int) -> Unit,
    mantraName: String,
    sessionSeconds: Int,
    timeInSeconds: Int,
    showLanguage: Boolean,
    toggleFavourite: () -> Unit,
    shareClicked: () -> Unit,
    isPlaying: Boolean,
    isBuffering: Boolean,
    navigateToInfo: () -> Unit,
    isEnabled: Boolean
) {
    // number of 45.dp beads that fit into the scroller height
    val visibleBeads = progress / 45
    // Total shown after the slash in the counter: sessionSeconds times timeInSeconds divided by 60
    // with integer division, but at least 1. For example, 120 and 108 give 216, and a session of 0
    // seconds gives 1. Because both values are keys, it is recomputed whenever either changes.
    var maxBead by remember(timeInSeconds, sessionSeconds) {
        mutableIntStateOf((sessionSeconds * timeInSeconds / 60).coerceAtLeast(1))
    }
    val levelContext = LocalLevelContext.current
    val screenWidth = levelContext.screenWidth
    val textColor = LevelTheme.colors.primaryText
    // Remembered so the scroll effect below and the LazyColumn share one scroll position.
    val listState = rememberLazyListState()
    // Holds timeInSeconds down to 0, so it has timeInSeconds + 1 entries and entry k holds
    // timeInSeconds - k; for example, 9 gives 9, 8, ..., 0. A negative timeInSeconds leaves it
    // empty, and then the column declares no items.
    val beads = remember(timeInSeconds) {
        mutableStateListOf<Int>().apply {
            for (bead in timeInSeconds downTo 0) {
                add(bead)
            }
        }
    }
    // Loads the hand-scroll hint animation from assets; only the hint overlay further down uses
    // it.
    val beadComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("hand_scroll_down.json")
    )

    // Int.MAX_VALUE iterations keeps the hint looping for as long as it is on screen.
    val beadState = animateLottieCompositionAsState(beadComposition, iterations = Int.MAX_VALUE)
    // Index in the endless column whose number is drawn larger. The scroll effect sets it, so it
    // stays 0 until that effect first runs.
    var itemIndex by remember { mutableIntStateOf(0) }
    // True shows the full header bar and false shows only the mantra name; taps on the upper area
    // flip it while showIntro is false.
    var loop by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Passed to the clickable below along with a null indication, so taps on the upper area show
    // no ripple.
    val albumSlider = remember { MutableInteractionSource() }

    // Runs again whenever the bead or the bead total changes. It does nothing when timeInSeconds
    // is 0 or less, so the divisor timeInSeconds + 1 in the modulo is always at least 2.
    LaunchedEffect(key1 = currentBead, key2 = timeInSeconds) {
        if (timeInSeconds > 0) {
            // Rounds a fixed large index down to a multiple of the bead list size. That index
            // therefore maps to entry 0 of beads and lies deep inside the Int.MAX_VALUE items,
            // with room to scroll both ways. For timeInSeconds 9 the size is 10, 1073741823 % 10
            // is 3, and the centre is 1073741820.
            val centerItem = 1073741823 - 1073741823 % (timeInSeconds + 1)  // find center nearby item
            // Stepping back currentBead + 1 places from a multiple of the size lands on entry
            // timeInSeconds - currentBead, whose value is currentBead. Continuing the example,
            // currentBead 2 gives 1073741817, which is 7 modulo 10, and beads[7] is 2.
            val item = (centerItem - currentBead - 1)
            itemIndex = item
            if (currentBead == 0) { // just put in the middle
                // Bead 0 jumps without animation, so the first placement does not animate across a
                // huge run of items. Later changes animate, and a step of one bead moves the
                // target by a single row.
                listState.scrollToItem(item - (visibleBeads / 2).toInt() + 4, 0)
            } else {
                // Both branches scroll to item - visibleBeads / 2 + 4 with no pixel offset. With
                // the progress of 270 that MantraGuideScreen passes, visibleBeads is 6, (6 / 2) is
                // 3, and the target is item + 1.
                listState.animateScrollToItem(item - (visibleBeads / 2).toInt() + 4, 0)
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes all the height the header leaves, through weight inside the outer Column. It
        // stacks the artwork, the bead column, the edge fades and the hint overlay, drawn in that
        // order.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .weight(1f)
                .fillMaxSize()
                .clickable(albumSlider, indication = null) {
                    // While showIntro is true a tap asks for the next bead, but only while
                    // currentBead is below timeInSeconds, so requests stop at the total. Otherwise
                    // the tap toggles the header.
                    if (showIntro) {
                        if (currentBead < timeInSeconds) nextBead()
                    } else {
                        loop = !loop
                    }
                }
        ) {
            Column(
                modifier = Modifier.padding(
                    top = 20.dp
                )
            ) {
                // Artwork is sized to 70% of the screen width and 40% of its height, with rounded
                // corners applied by clip.
                thumbnailUrl.loadImageForThisUrl(
                    Modifier
                        .clip(RoundedCornerShape(10))
                        .height(levelContext.screenHeight * 0.4f),
                    levelContext.screenWidth * 0.7f,
                    levelContext.screenHeight * 0.4f
                )
                VerticalSpacer()
                // A platform TextView shows the mantra; in update, beadCount 0 shows hindiMantra
                // and any other value shows englishMantra. The color is set in factory and again
                // in update, so a theme change after creation still reaches the view.
                AndroidView(
                    modifier = Modifier.width(screenWidth * 0.7f),
                    factory = {
                        TextView(context).apply { setTextColor(textColor.toArgb()) }
                    },
                    update = { view ->
                        view.text = if (beadCount == 0) hindiMantra else englishMantra
                        view.setTextColor(textColor.toArgb())
                    }
                )
                // The label follows the same beadCount choice. A click sends 1 when beadCount is 0
                // and 0 otherwise, flipping between the two texts.
                Text(
                    text = if (beadCount == 0) "View In English" else "See Original",
                    modifier = Modifier
                        .clickable {
                            toggleLanguage(if (beadCount == 0) 1 else 0)
                        },
                    color = LevelBrand.secondary,
                    letterSpacing = 0.sp,
                    style = regularTextStyle.copy(fontSize = 12.sp)
                )
            }
            // Aligned to the right edge over the artwork. Its height is 20 * visibleBeads +
            // progress dp, which is 390dp for a progress of 270.
            LazyColumn(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height((20 * visibleBeads + progress).dp),
                state = listState,
                horizontalAlignment = Alignment.End
            ) {
                // Declares Int.MAX_VALUE items and reads them modulo the list size, so the numbers
                // repeat without end; the empty check keeps the modulo from dividing by zero. Only
                // the item at itemIndex is drawn at 20sp, the rest at 14sp.
                items(if (beads.isEmpty()) 0 else Int.MAX_VALUE) { index ->
                    val bead = beads[index % beads.size]
                    Box(modifier = Modifier.height(45.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = bead.toString(),
                            fontSize = if (index == itemIndex) 20.sp else 14.sp
                        )
                    }
                }
            }
            // Top fade from the background color to transparent, drawn over the column so the
            // numbers dissolve at the upper edge. It has no align, so it sits at the Box's default
            // top-start position.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Brush.verticalGradient(listOf(LevelTheme.colors.background, Color.Transparent)))
            )
            // Matching fade at the bottom edge, going from transparent to the background color.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, LevelTheme.colors.background)))
            )
            // The hint overlay shows only when both flags are false. It is drawn last and fills
            // the Box, so it sits on top and takes taps in its area, calling introClicked instead
            // of asking for a bead.
            if (!isFavourite && !showIntro) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxSize()
                        .background(LevelTheme.colors.background.copy(alpha = 0.4f), RectangleShape)
                        .clickable { introClicked() },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LottieAnimation(
                        composition = beadComposition,
                        progress = { beadState.progress },
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .size(280.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        "swipe down",
                        color = LevelTheme.colors.primaryText,
                        style = headingTextStyle.copy(fontSize = 18.sp)
                    )
                }
            }
        }
        // The two header variants share one Box, so they overlap in the same place instead of
        // stacking.
        Box {
            Column {
                // Slides in from below and out to below over 300ms; the offset lambda returns the
                // full height.
                AnimatedVisibility(
                    visible = loop,
                    enter = slideInVertically(tween(300, easing = LinearEasing)) { it },
                    exit = slideOutVertically(tween(300, easing = LinearEasing)) { it }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = mantraName,
                                modifier = Modifier.clickable { navigateToInfo() }
                            )
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Share responds only when isEnabled is true, while favourite and
                                // settings always respond.
                                Icon(
                                    imageVector = Icons.Filled.Share,
                                    contentDescription = "share",
                                    modifier = Modifier.clickable(enabled = isEnabled) { shareClicked() }
                                )
                                Icon(
                                    imageVector = Icons.Filled.Favorite,
                                    contentDescription = "favourite",
                                    modifier = Modifier.clickable { toggleFavourite() }
                                )
                                // Opens the bead-count and speed sheet through showBottomSheet.
                                Icon(
                                    imageVector = Icons.Filled.Settings,
                                    contentDescription = "settings",
                                    modifier = Modifier.clickable { showBottomSheet() }
                                )
                            }
                        }
                        // Shows the current bead against maxBead, the total derived from the
                        // session, not against timeInSeconds.
                        Text(text = "$currentBead / $maxBead")
                    }
                }
            }
            Column {
                // The 500ms fade-in delay lets the 300ms slide-out of the full header finish
                // before the name appears.
                AnimatedVisibility(
                    visible = !loop,
                    enter = fadeIn(tween(delayMillis = 500)),
                    exit = fadeOut()
                ) {
                    // Tapping the lone name brings back the full header.
                    Text(
                        text = mantraName,
                        modifier = Modifier.clickable { loop = true }
                    )
                }
            }
        }
    }
}

/**
 * Bottom sheet content with a bead-count picker and, when showSpeedRow is true, a row of speed
 * chips. Choices are kept in local drafts and reach changeBead and changeSpeed only through Apply,
 * which then closes the sheet. The close icon closes it without applying anything.
 */
@Composable
fun SpeedSheet(
    eventHelper: EventHelper,
    beadCount: Int,
    toggleBottomSheet: (Boolean) -> Unit,
    changeSpeed: (String) -> Unit,
    playBackSpeed: String,
    changeBead: (Int) -> Unit,
    repeatCount: (Int) -> Unit,
    navigateToPremium: () -> Unit,
    minBeadCount: Int,
    maxBeadCount: Int,
    speedIndex: Int,
    showSpeedRow: Boolean
) {
    val context = LocalContext.current
    // Chips are matched by exact string, so a playBackSpeed of "1" instead of "1.0" leaves no chip
    // selected.
    val speeds = listOf("0.5", "1.0", "1.5", "2.0")
    // Draft picker value, starting at maxBeadCount. The remember has no key, so a later change to
    // maxBeadCount does not reset it while the sheet stays composed.
    var newBeadCount by remember { mutableIntStateOf(maxBeadCount) }
    // Draft speed, seeded once from playBackSpeed in the same way.
    var playSpeed by remember { mutableStateOf(playBackSpeed) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            .background(LevelTheme.colors.surface, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            .padding(vertical = 20.dp)
            .navigationBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Bead Count", color = LevelTheme.colors.primaryText, style = regularTextStyle)
                Box(
                    modifier = Modifier
                        .bounceClick {
                            // Closes without applying either draft.
                            toggleBottomSheet(false)
                        }
                        .clip(CircleShape)
                        .background(LevelTheme.colors.surfaceVariant, shape = RectangleShape)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "close",
                        modifier = Modifier
                            .padding(8.dp)
                            .size(20.dp),
                        tint = LevelTheme.colors.primaryText
                    )
                }
            }
            // The picker's upper bound is speedIndex, but never less than 10. Repeat-mode changes
            // go straight to repeatCount instead of waiting for Apply.
            BeadCountPicker(
                to = maxOf(speedIndex, 10),
                default = beadCount,
                current = newBeadCount,
                onValueChanged = { newBeadCount = it },
                maxRepeat = minBeadCount,
                onRepeatModeChanged = repeatCount,
                navigateToUpgrade = {
                    navigateToPremium()
                },
                onSelected = {}
            )
            VerticalSpacer()

            if (showSpeedRow) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = LevelTheme.colors.divider
                )
                VerticalSpacer()
                Text(
                    text = "Speed",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = LevelTheme.colors.primaryText,
                    style = regularTextStyle
                )
                VerticalSpacer()
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One chip per speed, each taking an equal share of the row through weight; a
                    // tap only updates the draft.
                    speeds.forEach {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 5.dp)
                        ) {
                            SpeedChip(
                                text = "${it}x",
                                onClick = {
                                    playSpeed = it
                                },
                                isSelected = it == playSpeed
                            )
                        }
                    }
                }
            }
            // Commits the bead count first, then the speed only when its row is shown, and closes
            // the sheet last.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = {
                    changeBead(newBeadCount)
                    if (showSpeedRow) changeSpeed(playSpeed)
                    toggleBottomSheet(false)
                },
                backgroundColor = LevelBrand.primary,
                contentPadding = PaddingValues(8.dp),
                text = "Apply",
                textStyle = buttonTextStyle,
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}

/**
 * Hosts the chant session. It keeps the language and sheet state, starts and stops the background
 * player, routes back presses to skipMeditation and renders BeadScroller inside the scaffold. Many
 * values are forwarded under other parameter names, so check the BeadScroller call before changing
 * what a value means.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MantraGuideScreen(
    hindiMantra: String,
    englishMantra: String,
    showIntro: Boolean,
    isPlaying: Boolean,
    nextBead: () -> Unit,
    currentBead: Int,
    totalBeads: Int,
    startPlaying: () -> Unit,
    state: AudioPlayerStates,
    onEvent: (UIEvents) -> Unit,
    skipMeditation: () -> Unit,
    session: ActivityResponse?,
    introClicked: () -> Unit,
    eventHelper: EventHelper,
    playBackSpeed: String,
    changeSpeed: (String) -> Unit,
    thumbnailUrl: String,
    live: Boolean,
    toggleFavourite: () -> Unit,
    shareClicked: () -> Unit,
    changeBead: (Int) -> Unit,
    repeatCount: (Int) -> Unit,
    navigateToInfo: () -> Unit,
    beadCount: Int,
    navigateToPremium: () -> Unit,
    showDivider: Boolean
) {
    val levelContext = LocalLevelContext.current
    val context = LocalContext.current
    // Language index for BeadScroller, where 0 selects hindiMantra and 1 selects englishMantra.
    // BeadScroller receives it as beadCount and changes it through toggleLanguage.
    var mantraName by remember { mutableIntStateOf(0) }
    var showLanguage by remember { mutableStateOf(false) }
    // Created once and kept across recompositions, with no-op progress and play-state callbacks;
    // the effects below start, pause and release it.
    val audioPlayer = remember {
        BackgroundAudioPlayer(context, updateProgress = { _, _, _ -> }, isPlaying = {
        })
    }
    // Works as a start-once flag for the session block below. Because it is saveable, it stays set
    // across recreation, so that block does not start playback again.
    var isFavourite by rememberSaveable {
        mutableStateOf(false)
    }
    // Held as a MutableState object instead of a delegate, so the lambdas below read and write
    // .value.
    var showSpeedSheet = remember { mutableStateOf(false) }

    // Passing true skips the half-expanded state, so the sheet always opens fully.
    val guideSheetState = rememberModalBottomSheetState(true)

    // On the first non-null session it sets repeat mode 1, calls startPlaying and starts the
    // background track. If the caller reports that nothing is playing, it pauses the track at
    // once.
    LaunchedEffect(key1 = session) {
        if (session != null && !isFavourite) {
            isFavourite = true
            onEvent(UIEvents.ChangeRepeatMode(1))
            startPlaying()
            audioPlayer.playAudio("https://cdn.example/new-uploads/Activity_url/Music For Chant 1 hr.mp3")
            if (!isPlaying) audioPlayer.pauseAudio()
        }
    }
    LaunchedEffect(key1 = session) {
        if (session != null) {
            val name = session.name
            val bgMusic = session.activityUrl
            val time = session.timeInSeconds
        }
    }

    // Pauses before releasing when the session completes. The same pair runs again on dispose,
    // however the screen is left.
    LaunchedEffect(key1 = state.ended) {
        if (state.ended) {
            audioPlayer.pauseAudio()
            audioPlayer.release()
        }
    }

    // The sheet is composed only while showSpeedSheet is true; a dismiss gesture, the close icon
    // and Apply all set it back to false.
    AnimatedVisibility(visible = showSpeedSheet.value) {
        // SpeedSheet receives beadCount as minBeadCount, totalBeads as maxBeadCount and
        // currentBead as speedIndex, and its speed row is always shown.
        ModalBottomSheet(
            scrimColor = Color.Transparent,
            onDismissRequest = {
                showSpeedSheet.value = false
            },
            sheetState = guideSheetState,
            content = {
                SpeedSheet(
                    eventHelper = eventHelper,
                    beadCount = beadCount,
                    toggleBottomSheet = {
                        showSpeedSheet.value = false
                    },
                    changeSpeed = {
                        changeSpeed(it)
                    },
                    playBackSpeed = playBackSpeed,
                    changeBead = {
                        changeBead(it)
                    },
                    repeatCount = {
                        repeatCount(it)
                    },
                    navigateToPremium = {
                        navigateToPremium()
                    },
                    minBeadCount = beadCount,
                    maxBeadCount = totalBeads,
                    speedIndex = currentBead,
                    showSpeedRow = true
                )
            }
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The system back press and the scaffold's onBack both call skipMeditation, so leaving by
    // either route behaves the same.
    BackHandler {
        skipMeditation()
    }
    // Pauses the background track whenever the screen stops. On dispose the observer is removed,
    // so it never outlives this lifecycle owner, and the background player is released.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) audioPlayer.pauseAudio()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            audioPlayer.pauseAudio()
            audioPlayer.release()
        }
    }
    // A fixed progress of 270 sizes the bead column and its scroll target. showIntro arrives as
    // isFavourite and isPlaying as showIntro, so the hint shows while the intro flag is false and
    // nothing plays, and taps ask for beads only while playing. totalBeads becomes timeInSeconds,
    // and showDivider becomes isEnabled.
    LevelScaffold(
        backgroundColor = LevelTheme.colors.background,
        topBar = {},
        contentColor = LevelTheme.colors.primaryText,
        statusBarColor = LevelTheme.colors.background,
        onBack = {
            skipMeditation()
        },
        horizontalPadding = 0.dp,
        content = {
            BeadScroller(
                hindiMantra = hindiMantra,
                englishMantra = englishMantra,
                isFavourite = showIntro,
                beadCount = mantraName,
                nextBead = nextBead,
                currentBead = currentBead,
                state = state,
                onEvent = onEvent,
                progress = 270f,
                showIntro = isPlaying,
                introClicked = introClicked,
                eventHelper = eventHelper,
                audioPlayer = audioPlayer,
                thumbnailUrl = thumbnailUrl,
                showBottomSheet = { showSpeedSheet.value = true },
                toggleLanguage = { mantraName = it },
                mantraName = session?.name.orEmpty(),
                sessionSeconds = session?.timeInSeconds ?: 0,
                timeInSeconds = totalBeads,
                showLanguage = live,
                toggleFavourite = toggleFavourite,
                shareClicked = shareClicked,
                isPlaying = isPlaying,
                isBuffering = false,
                navigateToInfo = navigateToInfo,
                isEnabled = showDivider
            )
        }
    )
}
