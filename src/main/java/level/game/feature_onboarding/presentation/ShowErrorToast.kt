/*
 * Shows the text in messageState as a long toast when that text is non-empty, then clears
 * state.errorToast; messageState itself is left unchanged.
 */
package level.game.feature_onboarding.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import level.game.feature_onboarding.events.OnboardingState

suspend fun showErrorToast(context: Context, state: OnboardingState, messageState: MutableState<String>) {
    if (messageState.value != ""){
        Toast.makeText(context, messageState.value, Toast.LENGTH_LONG).show()
        state.errorToast = ""
    }
}
