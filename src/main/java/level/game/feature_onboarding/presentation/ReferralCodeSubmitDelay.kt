/*
 * Suspends the calling coroutine for 200 milliseconds and then returns.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.delay

suspend fun referralCodeSubmitDelay() {
    delay(200)
}
