/*
 * Keeps four composable lambda wrappers for reuse. The object fills them in declaration order on
 * first access, and each later read returns that same instance.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_onboarding.presentation.OnboardingContentLambda
import level.game.feature_payments.presentation.PaymentsScreenContent

// Shared composable lambda instances for DeleteAccountScreen.
object ComposableSingletonsDeleteAccountScreen {
    val `lambda1` =
            ComposableLambdaImpl(OnboardingContentLambda(20), -1286013161, false)

    /**
     * The last three wrappers all use PaymentsScreenContent, built with 11, 12 and 13 in turn, and
     * each is paired with its own second argument.
     */
    val `lambda2` =
            ComposableLambdaImpl(PaymentsScreenContent(11), -943395389, false)

    val `lambda3` =
            ComposableLambdaImpl(PaymentsScreenContent(12), -95553315, false)

    val `lambda4` =
            ComposableLambdaImpl(PaymentsScreenContent(13), 38033596, false)
}
