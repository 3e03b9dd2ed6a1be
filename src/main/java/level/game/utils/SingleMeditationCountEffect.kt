/*
 * Counts a completed meditation and adds its reward to the coin or XP total, but only once the
 * audio view model reports that the completion API was called.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.ActivityReward

internal class SingleMeditationCountEffect(
    private val audioViewModel: AudioViewModel,
    private val completedCount: MutableIntState,
    private val rewardState: MutableState<ActivityReward?>,
    private val coinsTotal: MutableIntState,
    private val rewardAmount: MutableIntState,
    private val xpTotal: MutableIntState,
) {
    suspend operator fun invoke() {
        if (!audioViewModel.isCompletedApiCalled) return
        completedCount.intValue += 1
        val coins = rewardState.value is ActivityReward.Coins
        // Coins and XP are exclusive, and a null or other reward only raises the count. Example: a
        // coins reward of 5 on a total of 20 makes 25.
        when {
            coins -> coinsTotal.intValue += rewardAmount.intValue
            rewardState.value is ActivityReward.Xp -> xpTotal.intValue += rewardAmount.intValue
        }
    }
}
