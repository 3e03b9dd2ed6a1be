/*
 * Declares a suspending extension on CoroutineScope that takes no parameters.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onboardingNotificationEffect() {
    throw NullPointerException()
}
