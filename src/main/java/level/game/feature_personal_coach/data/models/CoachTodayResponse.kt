/*
 * Gson model of the coach's daily payload; the JSON key conversation_id maps to conversationId,
 * and the other keys match their property names.
 */
package level.game.feature_personal_coach.data.models

import com.google.gson.annotations.SerializedName

data class CoachTodayResponse(
    @SerializedName("conversation_id") val conversationId: String,
    val title: String,
    val quote: String,
    val objects: List<CoachTodayObject>
)
