/*
 * Favorites payload: an id plus its list of activity records.
 */
package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

data class FavoritesResponse(
    val id: Int,
    val data: List<ActivityResponse>
)
