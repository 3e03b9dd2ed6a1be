/*
 * Explore section: id, title and its entries, each defaulting when absent.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class ExploreResponse(
    val id: Int = 0,
    val title: String = "",
    val message: List<ExploreItemsResponse> = emptyList()
)
