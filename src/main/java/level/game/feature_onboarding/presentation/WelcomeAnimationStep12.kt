/*
 * Empty suspending function: a call returns at once, changing nothing.
 */
package level.game.feature_onboarding.presentation

suspend fun welcomeAnimationStep12() {
}
