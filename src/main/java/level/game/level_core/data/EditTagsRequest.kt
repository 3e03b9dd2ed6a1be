/*
 * Tag id lists, goal and activity type; Gson writes activityType as activity_type.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class EditTagsRequest(
    val onboardingTags: List<Int>,
    val tagsToUpdate: List<Int>,
    val goal: Int,
    @SerializedName("activity_type")
    val activityType: Int
)
