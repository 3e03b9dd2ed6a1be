/*
 * Runs Google sign-in through the Play Services GoogleSignIn API, using the held Context for every
 * client and PendingIntent. createSignInIntentSender builds an IntentSender that can start the
 * sign-in activity, and parseSignInResult turns a result Intent into a SignInResult. signOut
 * rebuilds the same options and suspends until the sign-out task ends, and no other state is kept
 * between calls.
 */
package level.game.feature_onboarding.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.tasks.await
import level.game.feature_onboarding.domain.SignInResult
import java.util.concurrent.CancellationException

class GoogleAuthUIClient(val context: Context) {

    /**
     * Returns null when the task's result holds no account; otherwise it returns a SignInResult in
     * which no field is null.
     */
    fun parseSignInResult(intent: Intent?): SignInResult? {
        val signActivityTask = GoogleSignIn.getSignedInAccountFromIntent(intent)
        val signInAccount: GoogleSignInAccount? = signActivityTask.result
        return signInAccount?.let {
            // Missing name, token, mail, id and photo URL become empty strings.
            SignInResult(
                userName = it.displayName.orEmpty(),
                idToken = it.idToken.orEmpty(),
                email = it.email.orEmpty(),
                photoUrl = it.photoUrl?.toString().orEmpty(),
                accountId = it.id.orEmpty()
            )
        }
    }

    /**
     * Returns null if building the options, the client or the PendingIntent throws, or if reading
     * its IntentSender fails with anything other than cancellation.
     */
    fun createSignInIntentSender(): IntentSender? {
        var pendingIntent: PendingIntent? = null

        try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()

            val googleSignInClient = GoogleSignIn.getClient(context, gso)
            val signInIntent: Intent = googleSignInClient.signInIntent
            // FLAG_IMMUTABLE stops the receiving app from altering the intent, and
            // FLAG_UPDATE_CURRENT lets a repeat call with request code 0 reuse the existing
            // PendingIntent while replacing its extras.
            pendingIntent = PendingIntent.getActivity(context, 0, signInIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } catch (_: Exception) {
        }

        return pendingIntent?.let {
            try {
                it.intentSender
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                null
            }
        }
    }

    suspend fun signOut(){
        try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
            val signOutTask = GoogleSignIn.getClient(context, gso).signOut()
            // await suspends until the Play Services task completes and throws if the task failed,
            // and the catch below handles that failure.
            signOutTask.await()

        }catch (e : Exception){
            // Cancellation propagates; any other failure is swallowed, so the sign-in that follows
            // still starts.
            if (e is CancellationException) throw e
            e.message
        }
    }
}
