/*
 * Diet preference option parsed through Gson; id, name and title are nullable and each defaults to
 * null.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class DietPreferenceOption(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
)
