/*
 * Holds two flags saying whether an update is flexible or forced.
 */
package level.game.level_core.data

data class UpdateType(
    val isFlexible: Boolean,
    val isForced: Boolean
)
