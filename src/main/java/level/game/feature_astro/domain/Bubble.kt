/*
 * Models one bubble parsed from JSON, with display strings, a Result, an optional highlighted
 * activity and a mutable opened flag.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class Bubble(
    val title: String,
    val color: String,
    val icon: String,
    val quote: String,
    val result: Result,
    var is_story_opened: Boolean,
    @SerializedName("highlight_activity")
    val highlightActivity: ActivityResponse?,
    @SerializedName("tag_text")
    val tagText: String
)
