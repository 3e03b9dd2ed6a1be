/*
 * Logs a "Post Activity" page visit tagged with the given page source.
 */
package level.game.feature_post_activity.presentation

import level.game.level_core.data.EventHelper

private fun postActivityPageVisit(eventHelper: EventHelper, pageSource: String) {
    eventHelper.pageVisitEvent("Post Activity", pageSource)
}
