/*
 * Holds one entry of the list returned by the Today all request: a section id, name, category and
 * its activities, plus optional course details and completion data. Gson maps the snake_case JSON
 * keys onto these fields through field-level SerializedName.
 */
package level.game.feature_today.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

/**
 * Gson builds this class without calling its constructor, so when a key is missing the field gets
 * null, false or 0 rather than the Kotlin default. Non-null fields such as name can therefore
 * still be null.
 */
data class TodayResponseDtoItem(

    val id: Int,
    val name: String,
    @field:SerializedName("category_name")
    val categoryName: String,
    val data : List<ActivityResponse>,
    val userDone : Int? = 0,

    @field:SerializedName("course_name")
    val courseName : String? = null,
    @field:SerializedName("course_id")
    val courseId : Int? = 0,
    @field:SerializedName("course_type")
    val courseType : String? = null,
    @field:SerializedName("thumbnail_url")
    val courseThumbnail : String? = null,
    @field:SerializedName("isPurchasedFromWebsite")
    val websiteIapPurchased: Boolean? = false,

    val completed : Boolean? = false,
    @field:SerializedName("time_in_seconds")
    val timeInSeconds: Int? = 0,
    @field:SerializedName("xp")
    val xp: Int? = 0,
    @field:SerializedName("coach_name")
    val coachName: String? = null
)
