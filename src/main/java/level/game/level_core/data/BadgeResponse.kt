/*
 * Pairs an id with a list of Badges records.
 */
package level.game.level_core.data

data class BadgeResponse(
    val id: Int,
    val data: List<Badges>
)
