/*
 * Logs the "Streak Intro" page visit, with a label chosen from the number of completed activities.
 */
package level.game.feature_post_activity.presentation

import level.game.feature_post_activity.data.PostActivityResponse
import level.game.level_core.data.EventHelper

private fun streakIntroVisit(eventHelper: EventHelper, pageSource: String, response: PostActivityResponse) {
    // Page visit: Streak Intro
    val streakResponse = response.completedActivities
    // For example, 1 completed activity gives "Streak" and 2 gives "Astro"; any other value, such
    // as 0 or 3, gives "Leagues".
    eventHelper.pageVisitEvent(
        "Streak Intro",
        pageSource,
        when (streakResponse) {
            1 -> "Streak"
            2 -> "Astro"
            else -> "Leagues"
        }
    )
}
