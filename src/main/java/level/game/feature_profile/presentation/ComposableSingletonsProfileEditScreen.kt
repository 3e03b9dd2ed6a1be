/*
 * Supplies five prebuilt composable lambda wrappers as singleton fields. Any code reading them
 * gets one shared instance, created when the object is first accessed.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_onboarding.presentation.OnboardingContentLambda
import level.game.feature_payments.presentation.PaymentsScreenContent

// Shared composable lambda instances for ProfileEditScreen.
object ComposableSingletonsProfileEditScreen {
    val `lambda1` =
            ComposableLambdaImpl(OnboardingContentLambda(21), 1120011501, false)

    val `lambda2` =
            ComposableLambdaImpl(PaymentsScreenContent(14), -1200169500, false)

    /**
     * The OnboardingContentLambda numbers run from 21 to 24 across lambda1, lambda3, lambda4 and
     * lambda5. Lambda2 is the only one that uses PaymentsScreenContent.
     */
    val `lambda3` =
            ComposableLambdaImpl(OnboardingContentLambda(22), -1009894477, false)

    val `lambda4` =
            ComposableLambdaImpl(OnboardingContentLambda(23), 933658693, false)

    val `lambda5` =
            ComposableLambdaImpl(OnboardingContentLambda(24), -723449564, false)
}
