/*
 * Drives a self-guided meditation screen in two phases: a five-second warm-up countdown, then a
 * session countdown of the given minutes. Playback starts through startPlaying only after the
 * warm-up ends and a response is present. Two flags, isWarmUp and isBreathing, pick the timer, the
 * status label, the centre icon and whether the bottom button shows. During warm-up the centre
 * button only pauses the local countdown; afterwards it sends UIEvents.PlayPause, and the session
 * timer follows state.isPlaying. Each timer keeps its own remembered count, so pausing holds the
 * value and resuming continues from it.
 */
package level.game.feature_media_player.audio.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.level_core.components.BannerImage
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.VolumeManager
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.convertToExoplayerFormat
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.displayTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

@Composable
fun SelfMeditationPlayerScreen(
    startPlaying: () -> Unit,
    state: AudioPlayerStates,
    onEvent: (UIEvents) -> Unit,
    skipMeditation: () -> Unit,
    response: ActivityResponse?,
    bannerUrl: String,
    eventHelper: EventHelper,
    minutes: Int,
    onSessionFinished: () -> Unit,
) {

    val localContext = LocalLevelContext.current
    val theme = LevelTheme.colors

    // isWarmUp picks the phase and only ever goes from true to false, either when the countdown
    // finishes or through the skip button; isBreathing is the warm-up's own pause flag.
    var isWarmUp by remember { mutableStateOf(true) }
    var isBreathing by remember { mutableStateOf(true) }

    // Playback starts once the warm-up is over
    LaunchedEffect(response, isWarmUp) {
        if (response != null) {
            if (!isWarmUp) {
                startPlaying()
            }
        }
    }

    // Always enabled, so the system back gesture leaves through skipMeditation in both phases, the
    // same as the back icon.
    BackHandler(true) {
        skipMeditation()
    }

    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.background, RectangleShape)
                .navigationBarsPadding()
                .padding(bottom = 100.dp)
        ) {
            Box {
                BannerImage(
                    placeHolder = R.drawable.grad,
                    tint = theme.background,
                    height = localContext.screenHeight * 0.33f,
                    contentScale = ContentScale.Crop,
                    imageUrl = bannerUrl
                )

                // Uses the same 0.33 screen-height factor as the banner so the 40% black layer
                // covers it exactly, under the white back icon and title drawn next.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(localContext.screenHeight * 0.33f)
                        .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
                )


                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .statusBarsPadding()
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.navigate_back),
                        contentDescription = "navigate_back",
                        modifier = Modifier
                            .padding(start = 20.dp, end = 10.dp)
                            .size(18.dp)
                            .bounceClick {
                                skipMeditation()
                            },
                        tint = Color.White
                    )

                    Text(
                        text = response?.name ?: "",
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = titleTextStyle
                    )
                }
            }

            // The phase heading switches as soon as isWarmUp flips, at the same moment the timer
            // below is swapped.
            Text(
                text = if (isWarmUp) "Warm up" else "Meditation",
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(top = 20.dp),
                color = theme.onBackground,
                textAlign = TextAlign.Center,
                style = titleTextStyle
            )


            VerticalSpacer()

            // Only one timer is in composition at a time. Leaving warm-up removes
            // ActivityCountDownTimer, which cancels its coroutine scope, so a skipped warm-up
            // cannot call onFinished later.
            if (isWarmUp) {
                ActivityCountDownTimer(
                    isActive = isBreathing,
                    onFinished = {
                        isWarmUp = false
                    }
                )
            } else {
                // Counts only while the player reports playing. For example, minutes = 10 gives
                // 600 seconds; minutes = 0 gives 0, and the timer calls onSessionFinished as soon
                // as it appears.
                SessionCountDownTimer(
                    totalSeconds = minutes * 60,
                    isActive = state.isPlaying,
                    onFinished = onSessionFinished
                )
            }

            VerticalSpacer()

            volumeSlider()

            SectionSpacer()

            // Checked in order: during warm-up the label follows isBreathing, and after it the
            // label follows state.isPlaying.
            Text(
                text = when {
                    isWarmUp && isBreathing -> "Breathe"
                    isWarmUp -> "Paused"
                    state.isPlaying -> "Focus on your breath"
                    else -> "Paused"
                },
                modifier = Modifier
                    .fillMaxWidth(),
                color = theme.onBackground,
                textAlign = TextAlign.Center,
                style = titleTextStyle
            )


            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {

                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(theme.onBackground, RectangleShape)
                ) {
                    // The local flag is flipped directly, while the session state changes only
                    // when the event's handler updates state.
                    IconButton(
                        onClick = {
                            // Warm-up pauses the breathing countdown, the session toggles playback
                            if (isWarmUp) {
                                isBreathing = !isBreathing
                            } else {
                                onEvent(UIEvents.PlayPause)
                            }
                        }
                    ) {
                        // The pause icon shows while the current phase is running, and the play
                        // icon shows while it is halted.
                        val isRunning = if (isWarmUp) isBreathing else state.isPlaying
                        Icon(
                            painter = painterResource(
                                id = if (isRunning) R.drawable.pause else R.drawable.play
                            ),
                            contentDescription = null,
                            tint = theme.background
                        )
                    }
                }
            }
        }

        // Shown only while the current phase is paused, so the same button reads "Skip warm up" or
        // "End meditation".
        if ((!isWarmUp && !state.isPlaying) || (isWarmUp && !isBreathing)) {
            LevelButton(
                text = if (isWarmUp) "Skip warm up" else "End meditation",
                style = buttonTextStyle,
                shape = null,
                border = BorderStroke(0.dp, Color.Transparent),
                contentColor = LevelBrand.primary,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 10.dp
                    ),
                onClick = {
                    if (isWarmUp) {
                        // Ending the warm-up early starts the session exactly as a finished
                        // countdown would, through the effect keyed on isWarmUp.
                        isWarmUp = false
                    } else {
                        skipMeditation()
                    }
                }
            )

        }
    }
}

/**
 * Five-second warm-up countdown whose digits are held as text, e.g. "00:03", and drawn one
 * character per fixed 65dp cell so the width stays steady as digits change. The count lives in
 * remembered state, so a pause keeps the remaining seconds.
 */
@Composable
private fun ActivityCountDownTimer(
    isActive: Boolean,
    onFinished: () -> Unit,
) {
    val theme = LevelTheme.colors

    val secondsLeft = remember { mutableIntStateOf(5) } // 5 seconds countdown
    val timerText = remember { mutableStateOf("00:05") }
    val scope = rememberCoroutineScope()
    // The running countdown is kept here so a later isActive change can cancel it before starting
    // another one.
    val job = remember { mutableStateOf<Job?>(null) }

    // The job runs in the composable's scope rather than in this effect's coroutine, so it is
    // cancelled explicitly on every key change. Leaving composition cancels that scope as well.
    LaunchedEffect(isActive) {
        job.value?.cancel()
        if (isActive) {
            // Nothing is launched once the count reaches zero, so resuming after the end never
            // calls onFinished a second time.
            if (secondsLeft.intValue > 0) {
                job.value = scope.launch {
                    if (secondsLeft.intValue > 0) {
                        // After a pause, a resumed countdown waits a full second before its next
                        // tick. With 3 seconds left, it shows 00:02 one second after resuming.
                        delay(1000L)
                        secondsLeft.intValue--
                        timerText.value = "00:0${secondsLeft.intValue}"

                        while (secondsLeft.intValue > 0) {
                            delay(1000L)
                            secondsLeft.intValue--
                            timerText.value = "00:0${secondsLeft.intValue}"
                        }

                        // Reached only after the count hits zero without cancellation, and it
                        // flips the caller's phase.
                        onFinished()
                    } else {
                        onFinished()
                    }
                }
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(1f)
    ) {

        timerText.value.forEach {

            Text(
                text = it.toString(),
                modifier = Modifier.width(65.dp),

                color = theme.onBackground,
                textAlign = TextAlign.Center,
                style = displayTextStyle.copy(fontSize = 98.sp, letterSpacing = -0.2.sp)
            )
        }
    }
}

/**
 * Session countdown whose starting value is read once on first composition, so later changes to
 * totalSeconds are ignored. It ticks once a second while isActive and reports the end exactly
 * once.
 */
@Composable
private fun SessionCountDownTimer(
    totalSeconds: Int,
    isActive: Boolean,
    onFinished: () -> Unit,
) {
    val theme = LevelTheme.colors

    val secondsLeft = remember { mutableIntStateOf(totalSeconds) }
    val isFinished = remember { mutableStateOf(false) }

    // When isActive turns false, the effect is cancelled mid-delay, which stops the loop with the
    // count kept. Setting isFinished restarts the effect, and the guard on it stops any second
    // call.
    LaunchedEffect(isActive, isFinished.value) {
        if (isActive && !isFinished.value && secondsLeft.intValue > 0) {
            while (secondsLeft.intValue > 0) {
                delay(1000L)
                secondsLeft.intValue--
            }
        }

        // This also covers a count that is zero from the start, so totalSeconds = 0 finishes
        // immediately.
        if (secondsLeft.intValue <= 0 && !isFinished.value) {
            isFinished.value = true
            onFinished()
        }
    }

    // Recomputed only when the second count changes; the count is turned into milliseconds for the
    // formatter. For example, 125 seconds becomes 125000.
    val minutes = remember(secondsLeft.intValue) {
        convertToExoplayerFormat(secondsLeft.intValue * 1000L)
    }

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // Each character of the formatted time gets its own fixed-width cell, as in the warm-up
        // timer.
        minutes.forEach {
            Text(
                text = it.toString(),
                modifier = Modifier.width(65.dp),
                color = theme.onBackground,
                textAlign = TextAlign.Center,
                style = displayTextStyle.copy(fontSize = 98.sp, letterSpacing = -0.2.sp)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun volumeSlider() {

    val context = LocalContext.current

    // One VolumeManager instance is kept for as long as this composable stays in composition.
    val player = remember {
        VolumeManager(context)
    }

    val state = player.volume.collectAsState()

    // A transparent thumb colour and an empty thumb slot leave only the track visible. Drag
    // positions are truncated by toInt, so 4.9 sets 4.
    Slider(
        value = state.value.toFloat(),
        onValueChange = {
            player.setVolume(it.toInt())
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 40.dp),
        colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = LevelBrand.primary
        ),
        thumb = {},
        track = { sliderState ->
            SliderDefaults.Track(sliderState = sliderState)
        },
        valueRange = 0f..player.maxVolume
    )

}
