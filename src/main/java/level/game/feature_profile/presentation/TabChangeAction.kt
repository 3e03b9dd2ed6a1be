/*
 * Records analytics for a tab tap and forwards the result through onChange, with the mode choosing
 * between profile and sleep tab naming.
 */
package level.game.feature_profile.presentation

import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.data.EventHelper

// Fires the analytics events for a tab switch and passes the change on.
// Mode 0 handles the profile tabs, any other mode the sleep tabs.
class TabChangeAction(
    private val tab: Int,
    private val currentTab: Int,
    private val eventHelper: EventHelper,
    private val onChange: (Any) -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Tapping the tab already shown records nothing and sends no event. With tab 1 and
                // currentTab 0, this logs pageVisitEvent("Insight", "You Section", "My Library")
                // and sends ProfileTabChange(1).
                if (tab != currentTab) {
                    if (tab == 0) {
                        eventHelper.pageVisitEvent("My Library", "You Section", "Insight")
                    } else {
                        eventHelper.pageVisitEvent("Insight", "You Section", "My Library")
                    }
                    onChange.invoke(ProfileEvents.ProfileTabChange(tab))
                }
            }
            else -> {
                // Unlike mode 0, there is no check for an unchanged tab; any index other than 0 or
                // 1, such as 2 or 5, maps to Sleep Music.
                val newTabTitle = when (tab) {
                    0 -> "Sleep Story"
                    1 -> "Sleep Meditation"
                    else -> "Sleep Music"
                }
                val currentTabTitle = when (currentTab) {
                    0 -> "Sleep Story"
                    1 -> "Sleep Meditation"
                    else -> "Sleep Music"
                }
                eventHelper.buttonClickedEvent(currentTabTitle, "Sleep", newTabTitle)
                eventHelper.pageVisitEvent(currentTabTitle, "Sleep", newTabTitle)
                onChange.invoke(currentTab)
            }
        }
    }
}
