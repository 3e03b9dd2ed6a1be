/*
 * Asks the activity's player listener to reset its player.
 */
package level.game

suspend fun MainActivity.resetLevelPlayer() {
    levelPlayerListener.resetPlayer()
}
