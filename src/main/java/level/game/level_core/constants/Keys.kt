/*
 * Declares the singleton object Keys, which has no members.
 */
package level.game.level_core.constants

object Keys
