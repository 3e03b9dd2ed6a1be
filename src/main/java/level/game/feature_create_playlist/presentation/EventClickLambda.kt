/*
 * Wraps a callback as a no-argument function that reports a button click through EventHelper
 * before running it.
 */
package level.game.feature_create_playlist.presentation

import level.game.level_core.data.EventHelper

/** Logs a button click event, then runs the callback. */
class EventClickLambda(
    private val helper: EventHelper,
    private val callback: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Only variant 0 reports the reminder labels; every other value, not just 1, reports the
        // rating labels.
        when (variant) {
            0 -> {
                helper.buttonClickedEvent(
                    "Add Reminder",
                    "Activity Options Bottom Sheet",
                    "User Playlist Screen"
                )
                // In both branches the event is logged before the callback runs.
                callback.invoke()
            }

            else -> {
                helper.buttonClickedEvent(
                    "Rate Activity",
                    "Technique",
                    "User Playlist Screen"
                )
                callback.invoke()
            }
        }
    }
}
