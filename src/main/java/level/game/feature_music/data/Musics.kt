/*
 * Groups a list of shared activity responses under one category string.
 */
package level.game.feature_music.data

import level.game.level_core.domain.ActivityResponse

data class Musics(
    val category: String,
    val music: List<ActivityResponse>
)
