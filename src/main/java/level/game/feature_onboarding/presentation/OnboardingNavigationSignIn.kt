package level.game.feature_onboarding.presentation

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * Starts Google sign-in afresh: the previous Google session is signed out, so the account chooser
 * shows again, and with a launcher the sign-in intent is launched (its result goes to the
 * launcher's handler). Without an intent sender nothing is launched.
 */
suspend fun onboardingNavigationSignIn(
    googleAuthUiClient: GoogleAuthUIClient,
    launcher: ManagedActivityResultLauncher<*, *>? = null
) {
    googleAuthUiClient.signOut()
    if (launcher == null) return
    val intentSender = googleAuthUiClient.createSignInIntentSender() ?: return
    @Suppress("UNCHECKED_CAST")
    (launcher as ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>)
        .launch(IntentSenderRequest.Builder(intentSender).build())
}
