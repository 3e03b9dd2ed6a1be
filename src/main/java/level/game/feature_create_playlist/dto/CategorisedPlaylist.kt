/*
 * Groups a named, described list of activities under one category.
 */
package level.game.feature_create_playlist.dto

import level.game.level_core.domain.ActivityResponse

data class CategorisedPlaylist (
    val name :String,
    val category : List<ActivityResponse>,
    val description:String
)
