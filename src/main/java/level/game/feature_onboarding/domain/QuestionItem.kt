/*
 * Holds one onboarding question with its answer options; Gson reads the activity type from the
 * JSON key activity_type.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionItem (
    val questionId: Int,
    val question: String,
    @SerializedName("activity_type")
    val activityType:Int,
    val isMultiSelection: Boolean,
    val answers: MutableList<AnswerItem>,
)
