/*
 * Declares an empty singleton object that holds no composable lambdas.
 */
package level.game.feature_onboarding.presentation

object ComposableSingletonsOnboardingVerifyOtpScreen
