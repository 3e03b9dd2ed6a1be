/*
 * Each call sends one LoadProfileData event to onEvent, and it can be called from a coroutine.
 */
package level.game.feature_profile.presentation

import level.game.feature_profile.events.ProfileEvents

internal class ProfileLoadEffect(
    private val onEvent: (ProfileEvents) -> Unit
) {
    suspend operator fun invoke() {
        onEvent(ProfileEvents.LoadProfileData)
    }
}
