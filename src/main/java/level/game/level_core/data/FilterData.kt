/*
 * One filter option parsed by Gson. thumbnailUrl and description are read from the
 * thumbnail_new_url and coach_description keys and may be null.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class FilterData(
    val id : Int = 0,
    val name : String = "",
    val title : String = "",
    val letter: String = "",
    @SerializedName("thumbnail_new_url")
    val thumbnailUrl : String? = null,
    @SerializedName("coach_description")
    val description : String? = null
)
