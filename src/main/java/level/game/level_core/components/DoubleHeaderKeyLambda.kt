/*
 * A function that ignores its argument and always returns null.
 */
package level.game.level_core.components

class DoubleHeaderKeyLambda : (Any?) -> Any? by { null }
