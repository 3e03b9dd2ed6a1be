/*
 * Records a page-visit event named "DFAD Feedback" under the "DFAD" section.
 */
package level.game.feature_onboarding.presentation

import level.game.level_core.data.EventHelper

fun logDfadFeedbackPageVisit(eventHelper: EventHelper) {
    eventHelper.pageVisitEvent("DFAD Feedback", "DFAD")
}
