/*
 * Pairs a message type with optional sender text or a coach response; count is declared in the
 * body, so equals and copy ignore it.
 */
package level.game.level_core.room.entities

import level.game.level_core.data.PersonalCoachResponse

data class PersonalCoachMessages(
    val messageType: String,
    val senderMessage: String?,
    val aiMessage: PersonalCoachResponse?,
) {
    var count: Int = 0
}
