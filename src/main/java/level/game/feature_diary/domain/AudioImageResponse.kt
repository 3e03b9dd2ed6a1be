/*
 * Gson model for lists of audio and image names. Missing keys fall back to empty lists.
 */
package level.game.feature_diary.domain

import com.google.gson.annotations.SerializedName

data class AudioImageResponse(
    @SerializedName("audio") val audioNames: List<String> = emptyList(),
    @SerializedName("image") val imageNames: List<String> = emptyList()
)
