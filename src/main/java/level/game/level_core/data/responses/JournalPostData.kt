/*
 * Journal post content for Gson only: each field is read from a snake_case JSON key and defaults
 * to an empty string or an empty list.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName

data class JournalPostData(
    @SerializedName("fact_text")
    val factText: String = "",

    @SerializedName("action_text")
    val actionText: String = "",

    @SerializedName("image_url")
    val imageUrl: String = "",

    @SerializedName("btn_text")
    val btnText: String = "",

    @SerializedName("journal_prompts")
    val journalPrompts: List<String> = emptyList(),

    @SerializedName("user_greeting")
    val userGreeting: String = ""
)
