/*
 * Logs a festive banner click, with an extra Today Banner label only for kind 0, then always
 * navigates.
 */
package unnamed

import level.game.level_core.data.EventHelper
import level.game.level_core.data.FestivalData
import level.game.level_core.data.JourneyData

class FestivalBannerClickHandler(
    private val eventHelper: EventHelper,
    private val onNavigate: (Boolean, JourneyData?, String, Any?) -> Unit,
    private val festival: FestivalData?,
    private val kind: Int
) : Function0<Unit> {

    public override fun invoke() {
        when (kind) {
            0 -> eventHelper.buttonClickedEvent(
                "Festive Event Banner",
                "Today",
                "Today Banner"
            )
            else -> eventHelper.buttonClickedEvent(
                "Festive Event Banner",
                "Today"
            )
        }
        // A null festival yields false and a null journey, so navigation still runs.
        onNavigate(festival?.isJourney ?: false, festival?.journeyData, "Today", null)
    }
}
