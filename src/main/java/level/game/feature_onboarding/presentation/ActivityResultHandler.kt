package level.game.feature_onboarding.presentation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginOptionsResultHandler(
    private val viewModel: OnboardingViewModel,
    private val authClient: GoogleAuthUIClient
) : Function1<ActivityResult, Unit> {
    /**
     * Results other than RESULT_OK, including a cancel, are ignored. Success is handled in
     * viewModelScope, so the work continues after the launching composition leaves.
     */
    override fun invoke(p1: ActivityResult) {
        p1.toString()
        if (p1.resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch {
                handleLoginOptionsSignInResult(
                    googleAuthUiClient = authClient,
                    result = p1,
                    viewModel = viewModel
                )
            }
        }
    }
}

class GoogleSignInResultHandler(
    private val viewModel: OnboardingViewModel,
    private val authClient: GoogleAuthUIClient
) : Function1<ActivityResult, Unit> {
    override fun invoke(p1: ActivityResult) {
        // Same rule as the login options handler, but the result goes to the Google sign-in
        // handling.
        if (p1.resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch {
                handleGoogleSignInResult(
                    googleAuthUiClient = authClient,
                    result = p1,
                    viewModel = viewModel
                )
            }
        }
    }
}

class VerifyOtpResultHandler(
    private val viewModel: OnboardingViewModel,
    private val authClient: GoogleAuthUIClient
) : Function1<ActivityResult, Unit> {
    override fun invoke(p1: ActivityResult) {
        // Same rule again. Only RESULT_OK reaches the OTP sign-in handling.
        if (p1.resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch {
                handleVerifyOtpSignInResult(
                    googleAuthUiClient = authClient,
                    result = p1,
                    viewModel = viewModel
                )
            }
        }
    }
}
