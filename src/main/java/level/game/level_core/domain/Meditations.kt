/*
 * Wraps a non-null list of ActivityResponse entries into one value.
 */
package level.game.level_core.domain

data class Meditations(
    val list: List<ActivityResponse>
)
