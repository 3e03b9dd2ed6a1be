/*
 * Sends a page visit event naming the reflection intro bottom sheet, tagged with "Today".
 */
package unnamed

import level.game.level_core.data.EventHelper

private suspend fun logReflectionIntroVisit(eventHelper: EventHelper) {
  eventHelper.pageVisitEvent(
    "Reflection Intro Bottom Sheet",
    "Today",
  )
}
