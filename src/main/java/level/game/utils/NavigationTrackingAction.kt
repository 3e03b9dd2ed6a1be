/*
 * Chooses which button-click event to log by mode, then hands control to the wrapped callback.
 * Mode 0 logs Side Menu from Today, and any other value logs AI Speech Sentiment from Search.
 */
package level.game.utils

import level.game.level_core.data.EventHelper

/**
 * Logs its button click, then runs the given callback.
 */
class NavigationTrackingAction(
    private val eventHelper: EventHelper,
    private val onComplete: () -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            MODE_TOP_BAR_NAVIGATE -> {
                eventHelper.buttonClickedEvent(
                    buttonName = "Side Menu",
                    imFrom = "Today"
                )
                // Called unchanged in both branches; the mode affects only what is logged.
                onComplete()
            }
            else -> {
                eventHelper.buttonClickedEvent(
                    buttonName = "AI Speech Sentiment",
                    imFrom = "Search"
                )
                onComplete()
            }
        }
    }

    private companion object {
        const val MODE_TOP_BAR_NAVIGATE = 0
    }
}
