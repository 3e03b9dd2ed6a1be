/*
 * Reports a single page visit event for the coach history page to the event helper.
 */
package level.game.utils

import level.game.level_core.data.EventHelper

class PageVisitEffect (private val helper: EventHelper) {
    fun invoke() {
        helper.pageVisitEvent(
            "Personal Coach History",
            "Personal Coach",
        )
    }
}
