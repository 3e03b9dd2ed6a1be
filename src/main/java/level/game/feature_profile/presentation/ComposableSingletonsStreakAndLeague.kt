/*
 * Provides two shared composable lambda wrappers, both built from OnboardingContentLambda with 26
 * and 27. They are created once, on first access of the object.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_onboarding.presentation.OnboardingContentLambda

// Shared composable lambda instances for StreakAndLeague.
object ComposableSingletonsStreakAndLeague {
    val `lambda1` =
            ComposableLambdaImpl(OnboardingContentLambda(26), -227596651, false)

    val `lambda2` =
            ComposableLambdaImpl(OnboardingContentLambda(27), 1517335842, false)
}
