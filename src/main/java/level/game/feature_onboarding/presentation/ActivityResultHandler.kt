/*
 * Adapts activity results from sign-in screens into suspend handlers. Each of the three classes is
 * a function object that takes an ActivityResult. When the result code is RESULT_OK, it launches a
 * coroutine in the view model's viewModelScope and passes the auth client, the result and the view
 * model to its own handler function. For any other code it does nothing.
 */
package level.game.feature_onboarding.presentation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginOptionsResultHandler(
    private val viewModel: OnboardingViewModel,
    private val authClient: GoogleAuthUIClient
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // Cancelled results such as RESULT_CANCELED return here without launching anything, so no
        // handler ever sees them.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch {
                handleLoginOptionsSignInResult(
                    googleAuthUiClient = authClient,
                    result = result,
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
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Same RESULT_OK gate and scope as the login options handler; only the called handler
            // differs.
            viewModel.viewModelScope.launch {
                handleGoogleSignInResult(
                    googleAuthUiClient = authClient,
                    result = result,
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
    override fun invoke(result: ActivityResult) {
        // Same RESULT_OK gate and scope again, routed to the OTP handler.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch {
                handleVerifyOtpSignInResult(
                    googleAuthUiClient = authClient,
                    result = result,
                    viewModel = viewModel
                )
            }
        }
    }
}
