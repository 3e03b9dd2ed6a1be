/*
 * Carries a blog's title and URL for Gson mapping.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization ignores SerializedName and would use the keys blogTitle and blogUrl.
 */
@Serializable
data class BlogDetails(
    @SerializedName("title")
    val blogTitle: String,
    @SerializedName("blog_url")
    val blogUrl: String
)
