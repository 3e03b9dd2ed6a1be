/*
 * Serializable report card holding a title and its entries, both defaulting to empty.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class ReportCardNew(
    val title: String = "",
    val data: List<ReportCardData> = emptyList()
)
