package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

/**
 * Horoscope content for a single period.
 *
 * @property key Period key
 * @property period Period label
 * @property overview Overview text for the period
 * @property data Categories within this period
 */
@Serializable
data class HoroscopePeriod(
  val key: String = "",
  val period: String = "",
  val overview: String = "",
  val data: List<HoroscopeCategory> = emptyList(),
)
