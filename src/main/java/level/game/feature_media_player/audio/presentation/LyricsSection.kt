/*
 * Shows lyric lines in a scrolling list, highlights the line reached by the playback position and
 * scrolls to it. LyricsSection works out the current index from the position. One effect watches
 * drags on the list and records whether a drag is in progress and when the last one ended. A
 * second effect uses those values to hold back the auto-scroll. LyricLine draws each row.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import level.game.level_core.domain.LyricLine
import level.game.level_resources.theme.titleLarge

@Composable
fun LyricLine(text: String, isCurrent: Boolean, isPast: Boolean) {
    // The colour fades over 300 ms whenever a line changes role: the current line is full white,
    // past lines are 45% alpha and upcoming lines are 30%.
    val color by animateColorAsState(
        targetValue = when {
            isCurrent -> Color.White
            isPast -> Color.White.copy(alpha = 0.45f)
            else -> Color.White.copy(alpha = 0.3f)
        },
        animationSpec = tween(300),
        label = "lyricLineColor"
    )
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 10.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = titleLarge
    )
}

@Composable
fun LyricsSection(lines: List<LyricLine>, positionMs: Long, modifier: Modifier) {
    // This takes the last line starting at or before the position, so lines are expected in
    // startMs order. For example, starts 0, 5000 and 9000 at 6000 ms give index 1. With no lines,
    // or before the first start, it is -1 and no row counts as current or past.
    val currentIndex = remember(lines, positionMs) { lines.indexOfLast { it.startMs <= positionMs } }
    val listState = rememberLazyListState()
    val isDragging = remember { mutableStateOf(false) }
    val lastDragEndMs = remember { mutableLongStateOf(0L) }

    LaunchedEffect(listState) {
        // Drag Stop and Cancel both end the drag and stamp the time the scroll delay is measured
        // from.
        listState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> isDragging.value = true
                is DragInteraction.Stop, is DragInteraction.Cancel -> {
                    isDragging.value = false
                    lastDragEndMs.longValue = System.currentTimeMillis()
                }
                else -> Unit
            }
        }
    }

    // Auto-scroll to the current line, but wait until 3 s have passed since the user last dragged the list.
    LaunchedEffect(currentIndex, isDragging.value, lastDragEndMs.longValue) {
        // The Stop event changes this effect's keys, so the scroll is retried once the drag ends.
        if (isDragging.value) return@LaunchedEffect
        val sinceDrag = System.currentTimeMillis() - lastDragEndMs.longValue
        // If the drag ended 1200 ms ago, the wait is 1800 ms. Before any drag, lastDragEndMs is 0,
        // so there is no wait. A new line or drag during the wait restarts the effect.
        if (sinceDrag < 3_000L) delay(3_000L - sinceDrag)
        // An index of -1 is clamped to 0, so the list scrolls to the top.
        listState.animateScrollToItem(currentIndex.coerceAtLeast(0))
    }

    BoxWithConstraints(modifier = modifier) {
        LazyColumn(state = listState) {
            itemsIndexed(lines) { index, line ->
                LyricLine(
                    text = line.text ?: "",
                    isCurrent = index == currentIndex,
                    isPast = index < currentIndex
                )
            }
        }
    }
}
