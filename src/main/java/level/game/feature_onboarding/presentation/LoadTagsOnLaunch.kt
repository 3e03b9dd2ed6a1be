/*
 * Asks for tags and the question to be loaded, by sending LoadTagsAndQuestion through onEvent,
 * only while state has no goalResponse.
 */
package level.game.feature_onboarding.presentation

import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState

suspend fun loadTagsOnLaunch(state: OnboardingState, onEvent: (OnboardingEvents) -> Unit) {
    if (state.goalResponse == null) {
        onEvent(OnboardingEvents.LoadTagsAndQuestion)
    }
}
