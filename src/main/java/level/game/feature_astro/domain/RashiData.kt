/*
 * Serializable horoscope record whose defaults fill any keys missing when decoded.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class RashiData(
    val title: String = "",
    val date: String = "",
    val horoscope: List<HoroscopePeriod> = listOf(),
)
