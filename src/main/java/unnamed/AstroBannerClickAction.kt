/*
 * Click handler for the astro banner that logs a button-click event for the Today screen, then
 * calls onClick with an empty first argument and the banner label; every mode value does the same.
 */
package unnamed

import level.game.level_core.data.EventHelper

internal class AstroBannerClickAction(
    private val eventHelper: EventHelper,
    private val onClick: (String, String) -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The event is recorded before the callback runs.
                eventHelper.buttonClickedEvent("Astro Banner", "Today")
                onClick("", "Astro Banner")
            }
            else -> {
                eventHelper.buttonClickedEvent("Astro Banner", "Today")
                onClick("", "Astro Banner")
            }
        }
    }
}
