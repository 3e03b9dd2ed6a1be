/*
 * Wraps the JSON field "allContentForAllLanguageAndTags" under a shorter Kotlin property name.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class CategoriesMeditationsResponse(
    @SerializedName("allContentForAllLanguageAndTags")
    val categoriesResponse: CategoriesMeditations
)
