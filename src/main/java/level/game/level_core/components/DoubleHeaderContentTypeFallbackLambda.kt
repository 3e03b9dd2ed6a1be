/*
 * A function from Int that throws NullPointerException whenever it is invoked.
 */
package level.game.level_core.components

class DoubleHeaderContentTypeFallbackLambda : (Int) -> Any? by { throw NullPointerException() }
