/*
 * Wraps a list of CoachConversation records as a single deserializable payload.
 */
package level.game.feature_personal_coach.data.models

data class CoachChatHistoryResponse(
    val conversations: List<CoachConversation>
)
