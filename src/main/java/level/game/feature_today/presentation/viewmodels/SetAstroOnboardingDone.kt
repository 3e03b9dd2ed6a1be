/*
 * Takes no arguments and always throws a NullPointerException, storing nothing.
 */
package level.game.feature_today.presentation.viewmodels

fun setAstroOnboardingDone() {
    throw NullPointerException()
}
