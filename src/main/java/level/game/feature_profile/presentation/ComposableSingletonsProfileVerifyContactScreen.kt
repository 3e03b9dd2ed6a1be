/*
 * Holds a single composable lambda wrapper, built once when the object is first accessed and
 * shared by all readers after that.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_onboarding.presentation.OnboardingContentLambda

// Shared composable lambda instances for ProfileVerifyContactScreen.
object ComposableSingletonsProfileVerifyContactScreen {
    val `lambda1` =
            ComposableLambdaImpl(OnboardingContentLambda(25), -1700929541, false)
}
