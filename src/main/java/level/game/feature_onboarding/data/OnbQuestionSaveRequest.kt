/*
 * Holds the selected onboarding tag ids, one goal id and an activity type for serialization.
 */
package level.game.feature_onboarding.data

import com.google.gson.annotations.SerializedName

data class OnbQuestionSaveRequest(
    val onboardingTags: List<Int>,
    val goal: Int,
    @SerializedName("activity_type")
    val activityType: Int
)
