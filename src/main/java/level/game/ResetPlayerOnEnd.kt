/*
 * Resets the player through the activity's player listener; it is passed to the dynamic link
 * navigator.
 */
package level.game

fun MainActivity.resetPlayerOnEnd() = levelPlayerListener.resetPlayer()
