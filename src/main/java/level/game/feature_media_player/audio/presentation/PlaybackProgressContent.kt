/*
 * Draws a full-screen player overlay: a large elapsed-time label in the middle and a seek bar
 * along the bottom. The class holds a drag fraction shared with its owner, a seek callback and the
 * player state, and invoke builds the layout and wires up the gestures. Dragging on the bar writes
 * a fraction from 0 to 1 into dragState and passes it to onSeek when the drag ends. A tap seeks
 * straight to the tapped fraction, while a press shows a local preview fill until release.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_resources.theme.numberFont

/**
 * Content of an AnimatedVisibility block: invoke it with that block's AnimatedVisibilityScope.
 * The caller owns dragState.
 */
class PlaybackProgressContent(
    val dragState: MutableState<Float?>,
    val onSeek: (Float) -> Unit,
    val playerState: AudioPlayerStates
) {
    /**
     * seekPreview is remembered inside this call, so it is local to one composition, while
     * dragState is owned outside. The label falls back to "00:00" when progressString is empty.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // Fraction shown while the user presses on the seek bar
        val seekPreview = remember { mutableStateOf<Float?>(null) }

        // Taps that reach this full-screen box set dragState to null. This clears any fraction the
        // owner may still be showing from a drag.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Absorb touches outside the seek bar
                    detectTapGestures {
                        // Only the shared fraction is reset here; no seek is issued.
                        dragState.value = null
                    }
                }
        ) {
            // Timestamp label
            Text(
                text = playerState.progressString.ifEmpty { "00:00" },
                style = numberFont.copy(
                    fontSize = 72.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.72.sp
                ),
                color = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
            )

            // Seek bar
            val displayedProgress = seekPreview.value
                ?: ((playerState.progress.toFloat().minus(0F) / 100F)
                    .coerceIn(0f, 1f))
            
            // The fill comes from the press preview if there is one, else from progress as a
            // percent: 45 gives 0.45. It is clamped so fillMaxWidth never gets more than 1. The
            // drag fraction does not drive the fill here.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .height(24.dp)
                    .pointerInput(Unit) {
                        // Each fraction is the pointer x divided by the bar width, clamped to
                        // 0..1. With a width of 300 px, x = 75 gives 0.25 and x = -10 gives 0.
                        // onDrag consumes each move, so the tap detector below treats the gesture
                        // as consumed rather than as a tap. On drag end, onSeek gets the last
                        // fraction, or 0f if dragState was cleared mid-drag, which seeks to the
                        // start. On cancel, the fraction is cleared without seeking.
                        detectDragGestures(
                            onDragStart = { offset ->
                                val fraction = (offset.x / size.width).coerceIn(0f, 1f)
                                dragState.value = fraction
                            },
                            onDrag = { change, _ ->
                                change.consume()
                                val fraction = (change.position.x / size.width).coerceIn(0f, 1f)
                                dragState.value = fraction
                            },
                            onDragEnd = {
                                onSeek(dragState.value ?: 0f)
                                dragState.value = null
                            },
                            onDragCancel = {
                                dragState.value = null
                            }
                        )
                    }
                    .pointerInput(Unit) {
                        // This tap detector runs separately from the drag detector. onPress sets
                        // the preview, then suspends in tryAwaitRelease until the pointer lifts or
                        // the gesture is cancelled. In both cases the preview is cleared
                        // afterwards, so the fill goes back to playerState.progress. onTap clears
                        // dragState before seeking, so no stale drag value stays shown. With a
                        // width of 200 px, a tap at x = 150 calls onSeek(0.75).
                        detectTapGestures(
                            onPress = { offset ->
                                // Preview the pressed position until release
                                seekPreview.value = (offset.x / size.width).coerceIn(0f, 1f)
                                tryAwaitRelease()
                                seekPreview.value = null
                            },
                            onTap = { offset ->
                                val fraction = (offset.x / size.width).coerceIn(0f, 1f)
                                dragState.value = null
                                onSeek(fraction)
                            }
                        )
                    },
                contentAlignment = Alignment.CenterStart // Track fills from Left
            ) {
                // Track
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clip(RoundedCornerShape(1.dp))
                        .background(Color.White.copy(alpha = 0.1f), RectangleShape)
                ) {
                    // Filled part
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(displayedProgress)
                            .clip(RoundedCornerShape(13.dp))
                            .background(Color.White, RectangleShape)
                    )
                }
            }
        }
    }

}
