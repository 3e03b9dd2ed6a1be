/*
 * Pairs an email subject with its body text for a send request.
 */
package level.game.level_core.data

data class SendEmailAPIRequest(
    val subject: String,
    val text: String
)
