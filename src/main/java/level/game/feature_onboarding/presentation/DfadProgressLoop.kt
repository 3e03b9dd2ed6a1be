/*
 * Polls the player once per second and copies its duration and position into shared states. It
 * computes progress as their ratio and raises a single event the first time progress reaches 70
 * percent.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import level.game.feature_onboarding.events.OnboardingEvents

suspend fun trackDfadProgress(
    player: ExoPlayer,
    onEvent: (OnboardingEvents) -> Unit,
    totalTime: MutableState<Long>,
    currentTime: MutableState<Long>,
    progress: MutableState<Float>,
    reached70Percent: MutableState<Boolean>
) {
    // The loop exits only when the calling coroutine is cancelled at delay.
    while (true) {
        // Duration is not positive until the media is prepared, and this guard prevents dividing
        // by zero.
        if (player.duration > 0L) {
            totalTime.value = player.duration
            currentTime.value = player.currentPosition
            // For example, 42,000 ms of 60,000 ms gives 0.7, which is clamped into the range 0 to
            // 1.
            progress.value = (currentTime.value.toFloat() / totalTime.value).coerceIn(0f, 1f)

            // The flag latches, so the event fires once even though later ticks stay above 0.7.
            if (progress.value >= 0.7f && !reached70Percent.value) {
                reached70Percent.value = true
                onEvent(OnboardingEvents.SetDfad70PercentComplete)
            }
        }
        delay(1000)
    }
}
