/*
 * Pairs a category label with the activities listed under it.
 */
package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

data class FavoritesCategory(val category: String, val data: List<ActivityResponse>)
