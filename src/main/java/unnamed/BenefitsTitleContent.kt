/*
 * Benefits title text and its bold part; Gson maps snake_case keys; both default empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable data class BenefitsTitleContent(
    @SerializedName("full_text")
    val fullText: String = "",
    @SerializedName("bold_text")
    val boldText: String = "")
