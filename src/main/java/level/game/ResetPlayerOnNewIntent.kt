/*
 * Resets the player through the listener; the dynamic link navigator launches it in a coroutine.
 */
package level.game

fun MainActivity.resetPlayerOnNewIntent() = levelPlayerListener.resetPlayer()
