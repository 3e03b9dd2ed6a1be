/*
 * Marks astro onboarding as done by sending the AstroOnbCompleted flag as a user-detail update.
 */
package level.game.feature_astro.presentation

import level.game.level_core.data.EventHelper

internal suspend fun completeOnboarding(
    eventHelper: EventHelper,
) {
    eventHelper.updateUserDetails(
        mapOf("AstroOnbCompleted" to true),
    )
}
