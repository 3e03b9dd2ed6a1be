package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AudioViewModel.seventyPercentMarkCompleted(
    position: Long,
    duration: Long
) {
    // Skipped time doesn't count. With position 80s, 20s skipped and duration 100s, the fraction
    // is 0.6, so no reward yet.
    val effectivePlayed = position.toFloat() - totalSkippedDuration
    val playedFraction = effectivePlayed / duration

    // Reward once when more than 70% of the media (minus skipped time) has been played
    if (playedFraction > 0.7f && !coinsRewarded) {
        // Set before launching so later position updates can't start a second request.
        coinsRewarded = true
        viewModelScope.launch {
            seventyPercentCoinsReward()
        }
    }
}
