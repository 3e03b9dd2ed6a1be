/*
 * On first composition, this sends one "Yearly Wrap" page visit event for "Today", if trackVisit
 * is true.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import level.game.level_core.data.EventHelper

@Composable
private fun TrackVisitEffect(trackVisit: Boolean, eventHelper: EventHelper) {
    LaunchedEffect (Unit) {
        if (trackVisit) eventHelper.pageVisitEvent("Yearly Wrap", "Today")
    }
}
