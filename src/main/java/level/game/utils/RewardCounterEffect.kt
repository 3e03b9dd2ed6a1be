package level.game.utils

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import level.game.level_core.data.ActivityReward

// Adds the reward amount to the coin or XP total, depending on the reward type
internal fun rewardCounterEffect(
    rewardState: State<ActivityReward?>,
    coinsTotal: MutableIntState,
    rewardAmount: IntState,
    xpTotal: MutableIntState
) {
    // A null reward, or any other type, changes neither total. Amounts accumulate, e.g. 50 coins
    // added to 100 gives 150.
    when (rewardState.value) {
        is ActivityReward.Coins -> coinsTotal.intValue += rewardAmount.intValue
        is ActivityReward.Xp    -> xpTotal.intValue += rewardAmount.intValue
        else                    -> {
        }
    }
}
