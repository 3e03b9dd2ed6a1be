/*
 * Request body for fetching diary entries by month, year and user id, all sent as strings.
 */
package level.game.feature_diary.domain

import com.google.gson.annotations.SerializedName

data class DiaryByMonthRequest(
    @SerializedName("month") val month:String = "11",
    @SerializedName("year") val year:String = "2023",
    @SerializedName("userId") val userId:String = "",
)
