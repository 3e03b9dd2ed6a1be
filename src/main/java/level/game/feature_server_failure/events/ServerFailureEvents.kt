/*
 * Lists the user actions the screen handles: email edits and next-button clicks.
 */
package level.game.feature_server_failure.events

sealed interface ServerFailureEvents {
    data class OnEmailChange(
        val emailId: String
    ): ServerFailureEvents

    data object NextButtonClicked: ServerFailureEvents
}
