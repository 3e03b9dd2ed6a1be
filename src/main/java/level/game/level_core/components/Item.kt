/*
 * Empty open class with no members, left open so other classes can extend it.
 */
package level.game.level_core.components

open class Item {
}
