/*
 * Wraps an activity option choice in a no-argument function that logs the click with a label
 * picked by action, then hands the stored activity to onActivitySelected.
 */
package level.game.level_core.components

import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ActivityClickAction(
    val eventHelper: EventHelper?,
    val onActivitySelected: (ActivityResponse) -> Unit,
    val activityResponse: ActivityResponse,
    val action: Int
) : Function0<Unit> {

    // Action 0 logs a "Remove" click, any other value an "Add" click
    override fun invoke() {
        when (action) {
            0 -> {
                eventHelper?.buttonClickedEvent("Download", "Activity Options Bottom Sheet", "Remove")
                // Both branches pass the same activity to the callback. A null eventHelper skips
                // the logging but still selects.
                onActivitySelected(activityResponse)
            }
            else -> {
                eventHelper?.buttonClickedEvent("Download", "Activity Options Bottom Sheet", "Add")
                onActivitySelected(activityResponse)
            }
        }
    }
}
