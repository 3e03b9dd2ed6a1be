/*
 * Gson model wrapping the response's "data" array of diary entries, empty when absent.
 */
package level.game.feature_diary.domain

import com.google.gson.annotations.SerializedName

data class DiaryResponseData(

    @SerializedName("data")
    val data: List<DiaryResponseDataItem> = emptyList()
)
