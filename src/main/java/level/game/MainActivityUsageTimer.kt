/*
 * Counts elapsed seconds in an endless loop, adding each tick to active time when the app is in
 * the foreground or the player is playing, otherwise to idle time. The active total is saved to
 * preferences on every tick. Stopping it requires cancelling the coroutine that calls run.
 */
package level.game

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

class MainActivityUsageTimer(
    private val activity: MainActivity,
    private val secondsSpent: MutableLongState,
    private val idleSeconds: MutableIntState,
) {
    suspend fun run() {
        // The first tick is counted only after a full second has passed.
        delay(1000L)
        while (true) {
            if (activity.dataPreferencesManager.isAppInForeground || activity.levelPlayerListener.isPlaying()) {
                secondsSpent.longValue += 1
            } else {
                idleSeconds.intValue += 1
            }
            // Written on idle ticks too, so the stored value always matches secondsSpent.
            activity.dataPreferencesManager.timeSpentInSeconds = secondsSpent.longValue
            delay(1000L)
        }
    }
}
