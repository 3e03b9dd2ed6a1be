/*
 * A function from Int that throws NullPointerException whenever it is invoked.
 */
package level.game.level_core.components

class DoubleHeaderContentTypeLambda : (Int) -> Any? by { throw NullPointerException() }
