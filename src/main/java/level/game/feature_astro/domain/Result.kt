/*
 * Serializable result for an astro reading, with no defaults, so every field must be present when
 * it is built or decoded.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class Result(
    val title: String, // Заголовок
    val description: String, // Описание
    val rating: Int, // Рейтинг
    val affirmation: String, // Аффирмация
    @SerializedName("meta-data")
    val metaData: MetaData, // Метаданные
    val recommendations: List<ActivityResponse> // Рекомендации
)
