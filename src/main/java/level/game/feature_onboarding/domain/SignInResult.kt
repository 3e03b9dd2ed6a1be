/*
 * Account details of a signed-in user: name, email, photo URL, token and account id.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep

@Keep
data class SignInResult(
    val userName: String,
    val idToken: String,
    val email: String,
    val photoUrl: String,
    val accountId: String,
)
