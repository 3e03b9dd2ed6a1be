/*
 * Holds two composable lambdas, each created once when the object is first accessed and then
 * reused; they differ only in key and in the argument, 28 or 29, passed to
 * MantraMeditationComposables.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationComposables

object ComposableSingletonsOnboardingSignInOptionsScreen {
    val signInOptionsContent1 = composableLambdaInstance(
        key = -2139875078,
        tracked = false,
        block = MantraMeditationComposables(28)
    )
    val signInOptionsContent2 = composableLambdaInstance(
        key = 739886412,
        tracked = false,
        block = MantraMeditationComposables(29)
    )
}
