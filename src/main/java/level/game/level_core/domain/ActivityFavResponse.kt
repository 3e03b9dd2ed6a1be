/*
 * Pairs a required id string with a required Boolean result flag.
 */
package level.game.level_core.domain

data class ActivityFavResponse(
    val id: String,
    val message: Boolean,
)
