/*
 * Carries multi-language items and a flag that Gson reads from the is_multi_lang key.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class MultiLanguageResponse(
    val data : List<MultiLangItem>,
    @SerializedName("is_multi_lang")
    val isMultilanguage : Boolean
)
