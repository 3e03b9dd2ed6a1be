/*
 * Named item with an image URL and flags marking whether it is current or completed.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("current") val current: Boolean,
    @SerializedName("completed") val completed: Boolean
)
