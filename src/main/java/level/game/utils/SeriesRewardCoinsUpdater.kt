/*
 * This suspend callback adds the bonus amount to the shared coin total, but only when the audio
 * view model reports that coins were rewarded and the current reward is the coin variant.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.ActivityReward

class SeriesRewardCoinsUpdater(
    private val audioViewModel: AudioViewModel,
    private val rewardState: MutableState<ActivityReward>,
    private val coinsState: MutableIntState,
    private val bonusState: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (audioViewModel.coinsRewarded) {
            if (rewardState.value is ActivityReward.Coins) {
                // For example, 50 coins with a bonus of 10 become 60, and a zero bonus leaves the
                // total unchanged.
                val oldCoins = coinsState.intValue
                coinsState.intValue = oldCoins + bonusState.intValue
            }
        }
    }
}
