/*
 * Holds screen state: login status, whether the email was sent, and the typed email.
 */
package level.game.feature_server_failure.events

data class ServerFailureState(
    val isUserLoggedIn: Boolean,
    val isEmailSent: Boolean,
    val userEmailId: String
)
