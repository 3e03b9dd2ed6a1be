/*
 * Handles a ResetJourney event by asking the server to delete the journey, clearing the local
 * journeyStarted flag after success.
 */
package level.game.ui

import level.game.event.HomeScreenEvents
import level.game.level_core.networking.Status

internal suspend fun HomeViewModel.onOldUserOnboardingEventsBlock3(it: HomeScreenEvents) {
    // Any other event type throws ClassCastException; a null id becomes empty.
    val journeyId = (it as HomeScreenEvents.ResetJourney).journeyId.orEmpty()
    val response = homeRepo.deleteJourney(jwtBuilder.createJwt(mapOf("journey_id" to journeyId)))
    when (response.status) {
        Status.SUCCESS -> {
            dataPreferencesManager.journeyStarted = false
        }

        else -> {}
    }
}
