/*
 * Describes one question and its answer choices as read from JSON.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Only activity_type is renamed; other keys match property names.
 */
data class QuestionItem(
    val questionId: Int,
    val question: String,
    @SerializedName("activity_type")
    val activityType: Int,
    val isMultiSelection: Boolean,
    val answers: List<AnswerItem>,
)
