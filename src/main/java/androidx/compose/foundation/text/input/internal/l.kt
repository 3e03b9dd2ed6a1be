/*
 * Holds an index, a captured value and an action code. invoke casts both the captured value and
 * its argument to the types the chosen action needs. Action 0 passes the composition range, or
 * else the selection, with the text to b and then places a collapsed cursor. Action 1 inserts a
 * collection into a list, and action 2 declares one lazy item per lyric. Action 3 picks a sleep
 * label before navigating, and action 4 records an item's position in shared state. The remaining
 * actions forward index, captured value and argument to a DAO query or an orientation effect.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.d
import androidx.compose.ui.text.TextRange
import androidx.sqlite.SQLiteConnection
import level.game.feature_mantra_meditation.presentation.MantraMeditationComposables
import level.game.feature_media_player.audio.presentation.LyricsItemsIndexedDefault1
import level.game.feature_media_player.audio.presentation.LyricsItemsIndexedDefault2
import level.game.feature_media_player.audio.presentation.LyricsItemsIndexedDefault3
import level.game.level_core.data.DownloadsDao_Impl
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.lockScreenOrientationEffect

/** Callbacks taking an index and a captured value, selected by [action]. */
class l(
    @JvmField val index: Int,
    @JvmField val captured: Any?,
    @JvmField val action: Int,
) : (Any?) -> Any? {

    /**
     * Takes the captured value before the index; the stored fields are the same.
     */
    constructor(captured: Any?, index: Int, action: Int) : this(index, captured, action)

    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                val content = captured as String
                val textFieldBuffer = p1 as TextFieldBuffer
                val compositionRange = textFieldBuffer.e

                // Both ranges are packed longs with the start in the high 32 bits and the end in
                // the low 32.
                if (compositionRange != null) {
                    val range = compositionRange.a
                    b(
                        textFieldBuffer,
                        (range shr 32).toInt(),
                        (range and 0xffffffffL).toInt(),
                        content
                    )
                } else {
                    val selection = textFieldBuffer.d
                    b(
                        textFieldBuffer,
                        (selection shr 32).toInt(),
                        (selection and 0xffffffffL).toInt(),
                        content
                    )
                }

                // The start is read after b has run. A positive index puts the cursor index - 1
                // past it; otherwise the content length is also subtracted. Example, start 4:
                // index 1 gives 4, and index 0 with content "abc" gives 1.
                val selectionStart = (textFieldBuffer.d shr 32).toInt()
                val newCursorPosition: Int = when {
                    index > 0 -> selectionStart + index - 1
                    else -> selectionStart + index - content.length
                }
                // Clamping keeps the cursor inside the text: start 4 and index 10 on an 8-unit
                // text give 13, which becomes 8.
                val coercedCursorPosition = newCursorPosition
                    .coerceIn(0, textFieldBuffer.b_2.length)
                textFieldBuffer.e(
                    TextRange(
                        coercedCursorPosition, coercedCursorPosition
                    )
                )
                Unit
            }
            1 -> {
                val content = captured as Collection<Any?>
                val builder = p1 as MutableList<Any?>

                // Elements from index onward shift right. index must lie within 0..size, and the
                // Boolean result of addAll is what invoke returns.
                builder.addAll(index, content)
            }
            2 -> {
                val lyrics = captured as List<Any?>
                val lazyListScope = p1 as LazyListScope
                val key = MantraMeditationComposables(18)
                // One item per lyric. The key, content type and item content each capture the
                // lyrics list, and the item content also captures index.
                lazyListScope.items(
                    count = lyrics.size,
                    key = LyricsItemsIndexedDefault1(key, lyrics),
                    contentType = LyricsItemsIndexedDefault2(lyrics),
                    itemContent = ComposableLambdaImpl(
                        LyricsItemsIndexedDefault3(lyrics, index),
                        2039820996,
                        true
                    )
                )
                Unit
            }
            3 -> {
                val navigateToSleepActivity = captured as (ActivityResponse, String, String) -> Unit
                val activityItem = p1 as ActivityResponse
                val category = "Sleep"
                // index 0 gives "Sleep Story" and 1 gives "Sleep Meditation"; any other value,
                // negatives included, gives "Sleep Music".
                val action = when (index) {
                    0 -> "Sleep Story"
                    1 -> "Sleep Meditation"
                    else -> "Sleep Music"
                }
                navigateToSleepActivity(activityItem, category, action)
                Unit
            }
            4 -> {
                val positionsState = captured as MutableState<Map<Int, Pair<Int, Int>>>
                val coordinates = p1 as LayoutCoordinates

                // Horizontal position of the item and its width.
                val visiblePosition = Float.fromBits((coordinates.d() shr 32).toInt()).toInt()
                val completePosition = (coordinates.a() shr 32).toInt()
                val newLocation = Pair(visiblePosition, completePosition)

                // The state is written only when this index's pair changed. The + operator builds
                // a new map rather than changing the old one, so the state receives a new value.
                if (positionsState.value[index] != newLocation) {
                    positionsState.value =
                        positionsState.value + (index to newLocation)
                }
                Unit
            }
            5 -> {
                // The DAO query's result is returned from invoke as is.
                DownloadsDao_Impl.queryActivityDownloaded(
                    index,
                    captured as DownloadsDao_Impl,
                    p1 as SQLiteConnection
                )
            }
            else -> {
                lockScreenOrientationEffect(
                    captured as Context,
                    index,
                    p1 as DisposableEffectScope
                )
            }
        }
    }
}
