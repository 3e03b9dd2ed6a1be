package level.game.feature_astro.domain

import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * Activity recommendations shown with a horoscope.
 *
 * @property title Section title
 * @property data Recommended activities
 */
@Serializable
data class HoroscopeRecommendations(
  val title: String = "",
  val data: List<ActivityResponse> = emptyList(),
)
