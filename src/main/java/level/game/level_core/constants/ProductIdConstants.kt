/*
 * Declares the singleton object ProductIdConstants, which has no members.
 */
package level.game.level_core.constants

object ProductIdConstants
