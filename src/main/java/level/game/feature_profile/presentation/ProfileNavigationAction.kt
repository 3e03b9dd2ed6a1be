/*
 * Click action with no arguments that always logs a page-visit event before acting. Kind 0 toggles
 * the share sheet through onNavigate. Any other kind opens FavoritesScreen through navigateTo.
 */
package level.game.feature_profile.presentation

import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class ProfileNavigationAction(
    private val eventHelper: EventHelper,
    private val onNavigate: (ProfileEvents) -> Unit,
    private val kind: Int,
    private val navigateTo: (Screens) -> Unit,
) : () -> kotlin.Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                eventHelper.pageVisitEvent("Share Progress","You Section","Insight")
                onNavigate(ProfileEvents.ToggleShareSheet)
            }
            else -> {
                eventHelper.pageVisitEvent("My Favorite","You Section","See All")
                navigateTo(Screens.FavoritesScreen(1, "My Profile"))
            }
        }
    }
}
