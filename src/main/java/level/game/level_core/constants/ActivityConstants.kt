/*
 * Holds one shared key string for activity extras as a compile-time constant.
 */
package level.game.level_core.constants

object ActivityConstants {
    const val EXTRAS = "activity_extra"
}
