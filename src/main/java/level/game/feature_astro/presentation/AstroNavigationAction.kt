/*
 * Logs analytics and navigates for one of three astro buttons, chosen by kind. Kinds 0 and 1
 * record the same "All Astro Reports" click and open the see-all list with "locked" or
 * "purchased". Any other kind logs the question-mark click and a page visit, then opens
 * AstroProfileStories with 4.
 */
package level.game.feature_astro.presentation

import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class AstroNavigationAction(
    val eventHelper: EventHelper,
    val onNavigate: (Screens) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                eventHelper.buttonClickedEvent("All Astro Reports", "Astro Homepage")
                onNavigate(Screens.AstroReportSeeAll("locked"))
            }
            1 -> {
                eventHelper.buttonClickedEvent("All Astro Reports", "Astro Homepage")
                onNavigate(Screens.AstroReportSeeAll("purchased"))
            }
            else -> {
                eventHelper.buttonClickedEvent("Question Mark", "Astro Profile", "Birth Chart")
                eventHelper.pageVisitEvent("Astro Story", "Astro Profile", "Birth Chart")
                onNavigate(Screens.AstroProfileStories(4))
            }
        }
    }
}
