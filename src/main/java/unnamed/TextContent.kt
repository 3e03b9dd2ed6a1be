/*
 * Holds full and bold text, which Gson reads from the full_text and bold_text keys; both default
 * to empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TextContent(
    @SerializedName("full_text")
    val fullText: String = "",
    @SerializedName("bold_text")
    val boldText: String = ""
)
