/*
 * Records the dismissal of an astro story as a button-click analytics event and then runs the
 * supplied dismiss callback. The mode only fixes the event's action label.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import level.game.feature_astro.domain.Bubble
import level.game.level_core.data.EventHelper

class StoryDismissAction(
    private val mode: Int,
    private val storyForAnalytics: MutableState<Bubble?>,
    private val onDismiss: () -> Unit,
    private val eventHelper: EventHelper
) : Function0<Unit> {
    override fun invoke() {
        // Mode 0 is the close button, any other mode the swipe-up gesture.
        when (mode) {
            0 -> {
                // The title comes from the story currently held in storyForAnalytics, or an empty
                // string when none is set. It is read before onDismiss runs.
                eventHelper.buttonClickedEvent(
                    "Close",
                    "Astro Story",
                    storyForAnalytics.value?.title ?: ""
                )
                onDismiss()
            }

            else -> {
                eventHelper.buttonClickedEvent(
                    "Swipe Up",
                    "Astro Story",
                    storyForAnalytics.value?.title ?: ""
                )
                onDismiss()
            }
        }
    }
}
