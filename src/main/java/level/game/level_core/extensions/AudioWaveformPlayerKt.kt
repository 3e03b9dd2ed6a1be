/*
 * Renders a recorded-audio player as a rounded pill holding an elapsed-time label, a play/pause
 * button, a progress bar overlaid by a waveform, and an optional delete icon. AudioPlayerUI owns
 * one AudioPlayer whose position and completion callbacks write into Compose state, so each
 * position update recomposes the label and the bar. AudioWaveform lays out a row of
 * CutoutShapeWithRoundedCorners cells, and each cell paints its area in a solid color except for a
 * rounded vertical slot. That lets the progress indicator stacked beneath show only through the
 * slots. The player is released when the composable leaves composition.
 */
@file:JvmName("AudioWaveformPlayerKt")

package level.game.level_core.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import java.util.concurrent.TimeUnit
import level.game.level_core.R
import level.game.level_core.components.LinearProgressIndicator
import level.game.level_core.ui.DeleteIconColor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.PlayerAccentColor
import level.game.level_core.ui.PlayerBackgroundColor
import level.game.level_resources.theme.bodySmall

@Composable
fun AudioPlayerUI(
    barWidth : Float = 0F,
    playPath: String = "",
    fallbackDuration: Int = 0,
    onDelete: () -> Unit = {},
    showDelete: Boolean = true,
    activeColor: Color = PlayerBackgroundColor,
    inactiveColor: Color = PlayerAccentColor,
    trackColor: Color = PlayerAccentColor
) {
    val context = LocalContext.current

    val progress = remember { mutableFloatStateOf(0f) }
    // Written only by the player's position callback and later read back as milliseconds by
    // formatTime.
    val currentPosition = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    // Set by togglePlayback and reset to false by the completion callback, so the icon returns to
    // play when the track ends.
    val isPlaying = remember { mutableStateOf(false) }

    // remember keeps a single AudioPlayer across recompositions, and its callbacks capture the
    // remembered state holders above, so updates keep reaching the same state.
    val audioPlayer = remember {
        AudioPlayer(context, { position, dur, progressValue ->
            currentPosition.longValue = position
            duration.longValue = dur
            progress.floatValue = progressValue
        }, { isPlaying.value = false })
    }

    // Picks an action from the current flag, then inverts the flag without waiting for a player
    // callback, so the icon switches on the tap itself.
    fun togglePlayback() {
        if (isPlaying.value) {
            audioPlayer.pauseAudio()
        } else {
            audioPlayer.playAudio(playPath)
        }
        isPlaying.value = !isPlaying.value
    }

    fun formatTime(ms: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms)
        // Seconds are the remainder after whole minutes: 75000 ms gives 1 minute and 75 - 60 = 15
        // seconds, printed as "01:15", and Locale.US keeps the digits ASCII.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    // While the position is 0, before any progress report, the label shows fallbackDuration as
    // milliseconds, so an unplayed clip displays its length. Once playback reports a position, the
    // label counts up.
    val currentTimeText = if (currentPosition.value == 0L) formatTime(fallbackDuration.toLong()) else formatTime(currentPosition.value)

    // Keyed on Unit, so it is set up once per entry into composition, and onDispose frees the
    // player when the UI leaves.
    DisposableEffect(Unit) {
        onDispose {
            audioPlayer.release()
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Row(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .background(activeColor, RoundedCornerShape(30.dp))
            .border(1.dp, inactiveColor, RoundedCornerShape(30.dp))
            .padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){

            Text(
                text = currentTimeText,
                color = LevelTheme.colors.textPrimary,
                modifier = Modifier.width(45.dp),
                style = bodySmall
            )
            IconButton(
                onClick = { togglePlayback() }
            ) {
                Icon(
                    painter = if (isPlaying.value) painterResource(R.drawable.icon_pause) else painterResource(R.drawable.icon_play),
                    contentDescription = if (isPlaying.value) "Pause" else "Play",
                    modifier = Modifier
                        .size(24.dp),
                    tint = trackColor
                )
            }


            val progressFloat = currentPosition.value.toFloat()
            val durationFloat = duration.value.toFloat()
            // maxOf avoids dividing by zero before a duration arrives. A position of 30000 out of
            // 60000 gives 0.5, and with duration 0 the divisor becomes 1.
            val progressValue = progressFloat / maxOf(1f, durationFloat)

            val progressAnimate = remember { mutableFloatStateOf(0f) }
            // Keyed on the computed value, this copies each new progress into state that the
            // indicator reads.
            LaunchedEffect(progressValue) {
                progressAnimate.floatValue = progressValue
            }
            // The indicator and the waveform share this Box, and the waveform is drawn last, so it
            // covers the indicator everywhere except its slots.
            Box(modifier = Modifier.weight(1f)) {

                LinearProgressIndicator(
                    progressAnimate.floatValue,
                    modifier = Modifier.height(30.dp),
                    progressColor = LevelTheme.colors.textPrimary,
                    trackColor = activeColor
                )
                Box(modifier = Modifier.fillMaxWidth().height(30.dp)) {
                    // Cells are 10 dp wide and barWidth is the whole span in dp, so the default 0
                    // produces no cells.
                    AudioWaveform(10f, barWidth, activeColor)
                }
            }

            if(showDelete)
            { Icon(
                painter = painterResource(R.drawable.ico_delete_schedule),
                contentDescription = "Delete Icon",
                modifier = Modifier
                    .size(35.dp)
                    .padding(start = 10.dp)
                    .bounceClick {
                        // Pausing and rewinding before onDelete stops the clip from still playing
                        // once the parent removes it.
                        audioPlayer.pauseAudio()
                        audioPlayer.seekTo(0)
                        onDelete()
                    },
                tint = DeleteIconColor
            )}
        }
    }
}

@Composable
@JvmName("AudioWaveform") // Java callers call it by this name
fun AudioWaveform(width: Float, totalWidth: Float, color: Color) {
    // One bar per bar width across the total width
    val numberOfBars = totalWidth / width - 1
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inclusive range yields toInt() + 1 cells. For example, totalWidth 200 and width 10
        // give 19, which makes 20 cells filling 200 dp. A totalWidth of 0 gives -1, an empty range
        // and no cells.
        for (i in 0..numberOfBars.toInt()) {
            // Each cell is 40 dp tall with a random inset from 0 to 10. The inset is not
            // remembered, so any recomposition of this row draws a new pattern.
            CutoutShapeWithRoundedCorners(width, 40f, (0..10).random().toFloat(), color)
        }
    }
}




@Composable
fun CutoutShapeWithRoundedCorners(width: Float = 10f, height: Float = 20f, cutoutHeight: Float = 0f, mWaveformColor : Color = PlayerBackgroundColor) {
    // The canvas is sized in dp, while the paths below use its pixel size, so the shapes scale
    // with density.
    Canvas(modifier = Modifier.size(width.dp, height.dp)) {
        fun DrawScope.drawCutout() {
            val cutoutRectPath = Path().apply {
                addRect(
                    Rect(
                        top = 0f,
                        left = 0f,
                        right = size.width,
                        bottom = size.height
                    )
                )
            }
            // The slot spans the middle half horizontally and is inset by cutoutHeight dp at top
            // and bottom. With width 10, height 40 and cutoutHeight 4 the slot is 5 dp wide and 32
            // dp tall, so a larger inset gives a shorter bar. Corners use a radius of 10 px.
            val cutoutCircle = Path().apply {
                addRoundRect(
                    roundRect = RoundRect(
                        left = size.width / 4f,
                        top = 0f + cutoutHeight.dp.toPx(),
                        right = size.width * 3 / 4f,
                        bottom = size.height - cutoutHeight.dp.toPx(),
                        cornerRadius = CornerRadius(10f, 10f)
                    )
                )
            }
            clipPath(path = cutoutRectPath) {
                drawPath(
                    path = cutoutCircle,
                    color = Color.Transparent
                )
            }
            drawPath(
                path = cutoutRectPath,
                color = Color.Transparent
            )
            // Fill everything except the rounded bar in the middle
            clipPath(path = cutoutCircle, clipOp = ClipOp.Difference) {
                // AudioWaveform passes activeColor, which is also the pill background and the
                // indicator's track color, so only the slots reveal the indicator's progress color
                // underneath.
                drawRect(
                    color = mWaveformColor,
                    size = size
                )
            }
        }
        drawCutout()
    }
}
