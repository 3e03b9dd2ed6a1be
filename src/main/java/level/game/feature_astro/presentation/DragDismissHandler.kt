/*
 * Handles the end of a vertical drag on a story. An upward drag past the threshold marks the story
 * dismissed, logs a swipe-up event with the current bubble's title, and then calls the dismiss
 * callback.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_astro.domain.Bubble
import level.game.level_core.data.EventHelper

class DragDismissHandler(
    private val eventHelper: EventHelper,
    private val onDismiss: () -> Unit,
    private val isDismissed: MutableState<Boolean>,
    private val currentBubble: MutableState<Bubble?>
) : suspend (CoroutineScope, Float) -> Unit {
    /**
     * The comparison is strict: a dragY of -600 dismisses, while exactly -500 or any downward
     * value changes no state.
     */
    override suspend fun invoke(scope: CoroutineScope, dragY: Float) {
        // A fast enough upward swipe dismisses the story
        if (dragY < -500f) {
            isDismissed.value = true
            val bubble = currentBubble.value
            // A null current bubble still logs the event, using the fallback title.
            val bubbleTitle = bubble?.title ?: ""

            eventHelper.buttonClickedEvent(
                "Swipe Up",
                "Astro Story",
                bubbleTitle
            )
            onDismiss()
        }
    }
}
