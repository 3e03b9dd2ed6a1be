/*
 * Holds two composable lambda wrappers that are created once, when the object is first accessed.
 * Every reader then shares those same instances instead of building new ones.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_onboarding.presentation.OnboardingContentLambda
import level.game.feature_payments.presentation.PaymentsScreenContent

// Shared composable lambda instances for DeleteAccountReason.
object ComposableSingletonsDeleteAccountReason {
    val `lambda1` =
            ComposableLambdaImpl(OnboardingContentLambda(19), 795140113, false)

    val `lambda2` =
            ComposableLambdaImpl(PaymentsScreenContent(10), 2127493455, false)
}
