/*
 * Pairs an onboarding screen number with an OnboardingState value.
 */
package level.game.feature_onboarding.domain

import level.game.feature_onboarding.events.OnboardingState

data class OnboardingScreenResult(val screenNum:Int, val state: OnboardingState)
