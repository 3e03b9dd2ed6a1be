/*
 * Logs a button click event chosen by mode, then runs the callback.
 */
package level.game.feature_post_activity.presentation

import level.game.level_core.data.EventHelper

internal class TrackedClickAction(
    private val eventHelper: EventHelper?,
    private val callback: () -> Unit,
    private val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            // Modes 0 to 2 require eventHelper to be non-null and throw before the callback runs
            // if it is null. The other modes skip logging when it is null but still call back.
            0 -> eventHelper!!.buttonClickedEvent("Post Journey Close Journal", "Post Journey Close Journal")
            1 -> eventHelper!!.buttonClickedEvent("Continue", "Journey Completion", "Journey")
            2 -> eventHelper!!.buttonClickedEvent("Close", "Journey Completion", "Journey")
            3 -> eventHelper?.buttonClickedEvent("Try Now", "Streak Intro")
            4 -> eventHelper?.buttonClickedEvent("Go To Leaderboard", "Streak Intro")
            else -> eventHelper?.buttonClickedEvent("Close", "Streak Intro")
        }
        callback()
    }
}
