/*
 * Describes one highlighted blog item, with Gson mapping snake_case JSON keys to these camelCase
 * properties through SerializedName.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, letting keys missing from
 * JSON keep these defaults.
 */
data class HighlightedData(
    @SerializedName("activity_id")
    val activityId: Int = 0,
    @SerializedName("blog_description")
    val blogDescription: String = "",
    @SerializedName("blog_id")
    val blogId: String = "",
    @SerializedName("blog_thumbnail_url")
    val blogThumbnailUrl: String = "",
    @SerializedName("blog_title")
    val blogTitle: String = "",
    @SerializedName("blog_url")
    val blogUrl: String = "",
    val id: Int = 0,
    val name: String = "",
    val page: String = "",
    @SerializedName("page_name")
    val pageName: String = "",
    val trending: String = "",
    @SerializedName("blog_background")
    val blogBackground: String? = "",
)
