/*
 * One day entry. Every field has a default, so Kotlin emits a no-arg constructor, and omitted keys
 * stay null or false.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class DayListItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("active")
    val active: Boolean? = false
)
