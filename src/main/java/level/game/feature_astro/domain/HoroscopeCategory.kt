package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

// Horoscope category
@Serializable
data class HoroscopeCategory(
    val title: String = "",
    val rating: Int = 0,
    val message: String = "",
    val recommendations: HoroscopeRecommendations = HoroscopeRecommendations()
)
