/*
 * Holds ten shared composable lambdas for the performance feature, each created once when the
 * object is first accessed and then reused. Each wraps a content class from payments, onboarding
 * or another package with a fixed integer key and a false flag.
 */
package level.game.feature_performance.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_onboarding.presentation.OnboardingContentLambda
import level.game.feature_payments.presentation.PaymentsScreenContent
import unnamed.ComposableContentLambda

object ComposableSingletons {
    /**
     * The entries reuse three wrapper classes told apart only by their integer argument, such as
     * OnboardingContentLambda with 8 through 11.
     */
    val `performanceLambda1` = ComposableLambdaImpl(PaymentsScreenContent(1), 1886849300, false)
    val `performanceLambda2` = ComposableLambdaImpl(OnboardingContentLambda(8), -1553221594, false)
    val `performanceLambda3` = ComposableLambdaImpl(ComposableContentLambda(4), 1400403254, false)
    val `performanceLambda4` = ComposableLambdaImpl(ComposableContentLambda(5), -15462010, false)
    val `performanceLambda5` = ComposableLambdaImpl(OnboardingContentLambda(9), -1308918147, false)
    val `performanceLambda6` = ComposableLambdaImpl(OnboardingContentLambda(10), 187308518, false)
    val `performanceLambda7` = ComposableLambdaImpl(PaymentsScreenContent(2), -2056916561, false)
    val `performanceLambda8` = ComposableLambdaImpl(OnboardingContentLambda(11), 677525358, false)
    val `performanceLambda9` = ComposableLambdaImpl(ComposableContentLambda(6), -1914683027, false)
    val `performanceLambda10` = ComposableLambdaImpl(PaymentsScreenContent(3), 2033350210, false)
}
