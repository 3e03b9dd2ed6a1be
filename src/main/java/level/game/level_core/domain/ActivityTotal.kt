/*
 * Count and xp for one category. Both are nullable and default to zero.
 */
package level.game.level_core.domain

data class ActivityTotal(
    val count: Int? = 0,
    val xp: Int? = 0
)
