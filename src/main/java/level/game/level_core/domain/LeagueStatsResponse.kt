/*
 * Wraps LeagueStats entries with an id and message, keyed by the property names as written.
 */
package level.game.level_core.domain

data class LeagueStatsResponse(
    val id: Int = 0,
    val message: String = "",
    val data: List<LeagueStats> = emptyList()
)
