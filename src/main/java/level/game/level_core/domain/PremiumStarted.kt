/*
 * Serializable record of when premium started, keeping the date as a plain string.
 */
package level.game.level_core.domain

import kotlinx.serialization.Serializable

@Serializable
data class PremiumStarted(
    val date: String
)
