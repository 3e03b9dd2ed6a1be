/*
 * Gson model for an add-diary reply: a message plus the returned diary items, both defaulted when
 * absent.
 */
package level.game.feature_diary.domain

import com.google.gson.annotations.SerializedName

data class DiaryAddResponseData(
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data:List<DiaryResponseDataItem>  = emptyList(),
)
