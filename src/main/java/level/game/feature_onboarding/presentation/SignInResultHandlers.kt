package level.game.feature_onboarding.presentation

import androidx.activity.result.ActivityResult
import level.game.feature_onboarding.events.OnboardingEvents

/**
 * The Google sign-in intent came back with RESULT_OK: the signed-in account goes to the view model
 * as OnGoogleSignInResult, which logs the user in. A failed sign-in task or no account sends nothing,
 * so the screen stays where it is.
 */
suspend fun handleGoogleSignInResult(
    googleAuthUiClient: GoogleAuthUIClient,
    result: ActivityResult,
    viewModel: OnboardingViewModel
) {
    val signInResult = runCatching { googleAuthUiClient.parseSignInResult(result.data) }.getOrNull() ?: return
    viewModel.onEvent(OnboardingEvents.OnGoogleSignInResult(signInResult))
}

/** The same Google sign-in result, started from the login options screen. */
suspend fun handleLoginOptionsSignInResult(
    googleAuthUiClient: GoogleAuthUIClient,
    result: ActivityResult,
    viewModel: OnboardingViewModel
) = handleGoogleSignInResult(googleAuthUiClient, result, viewModel)

/** The same Google sign-in result, started from the verify-OTP screen. */
suspend fun handleVerifyOtpSignInResult(
    googleAuthUiClient: GoogleAuthUIClient,
    result: ActivityResult,
    viewModel: OnboardingViewModel
) = handleGoogleSignInResult(googleAuthUiClient, result, viewModel)
