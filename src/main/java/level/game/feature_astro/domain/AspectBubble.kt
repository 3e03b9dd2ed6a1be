/*
 * Gson model for one aspect bubble, including its result and its highlighted activity.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * Every field has a default, so Kotlin generates a no-arg constructor. Gson then keeps these
 * defaults for any JSON keys that are missing.
 */
@Serializable
data class AspectBubble(
    @SerializedName("top_title")
    val topTitle: String = "",
    val title: String = "",
    val color: String = "",
    val icon : String = "",
    val quote: String = "",
    val is_story_opened : Boolean = false,
    val result : AspectResult = AspectResult(),
    @SerializedName("highlight_activity")
    val highlightActivity: ActivityResponse = ActivityResponse()
)
