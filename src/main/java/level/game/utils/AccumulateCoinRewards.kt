/*
 * Adds the coin bonus to the coin counter, but only when the audio view model reports coins were
 * rewarded and the selected reward is a coins reward.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.ActivityReward

fun accumulateCoinRewards(
    audioViewModel: AudioViewModel,
    selectedReward: MutableState<ActivityReward?>,
    showCoinsCounter: MutableIntState,
    coinsBonus: MutableIntState
) {
    if (audioViewModel.coinsRewarded && selectedReward.value is ActivityReward.Coins) {
        showCoinsCounter.value += coinsBonus.value
    }
}
