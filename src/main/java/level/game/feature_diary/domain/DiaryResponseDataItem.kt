/*
 * Gson model for one diary entry, mapping each JSON key to a field, with "prompt_thumbnail" going
 * to promptThumbnail. Because every field has a default, Kotlin gives the class a no-argument
 * constructor, so absent keys keep the empty string, false, 0L or an empty AudioImageResponse.
 */
package level.game.feature_diary.domain

import com.google.gson.annotations.SerializedName

/**
 * deleteFiles is the only var, so it alone can be reassigned after the entry is built or parsed.
 */
data class DiaryResponseDataItem(

    @SerializedName("data")
    val data: String = "",

    @SerializedName("journalId")
    val journalId: String = "",

    @SerializedName("tagName")
    val tagName: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("prompt_thumbnail")
    val promptThumbnail: String = "",

    @SerializedName("userId")
    val userId: String = "",

    @SerializedName("hasFiles")
    val hasFiles: Boolean = false,

    @SerializedName("createdTime")
    val createdTime: Long = 0L,

    @SerializedName("editedTime")
    val editedTime: Long = 0L,

    @SerializedName("files")
    val files: AudioImageResponse = AudioImageResponse(),

    @SerializedName("deleteFiles")
    var deleteFiles: List<String> = emptyList()
)
