/*
 * Restarts a timed reward: the start time becomes the current time in milliseconds, and the reward
 * is marked not given.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

fun resetStartTime(
    startTime: MutableLongState,
    isRewardGiven: MutableState<Boolean>
) {
    startTime.longValue = System.currentTimeMillis()
    isRewardGiven.value = false
}
