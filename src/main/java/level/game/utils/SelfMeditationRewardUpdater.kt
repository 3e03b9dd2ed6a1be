/*
 * Adds the pending reward amount to the coin counter or the XP counter, depending on the kind of
 * reward in rewardState.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.level_core.data.ActivityReward

internal class SelfMeditationRewardUpdater(
	private val rewardState: MutableState<ActivityReward>,
	private val coinsCounter: MutableIntState,
	private val rewardAmount: MutableIntState,
	private val xpCounter: MutableIntState,
) {
	/**
	 * rewardAmount is never reset, so each call adds it again. A reward that is neither Coins nor
	 * Xp changes nothing.
	 */
	fun update() {
		if (rewardState.value is ActivityReward.Coins) {
            coinsCounter.value += rewardAmount.value
        } else if (rewardState.value is ActivityReward.Xp) {
            xpCounter.value += rewardAmount.value
        }
	}
}
