/*
 * Sends one page-visit event naming the "Astro Banner" page, with "Today" as the entry source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.EventHelper

private suspend fun CoroutineScope.AstroBannerVisitEffect(eventHelper: EventHelper) {
    val pageName = "Astro Banner"
    val sourceOfEntry = "Today"
    eventHelper.pageVisitEvent(pageName, sourceOfEntry)
}
