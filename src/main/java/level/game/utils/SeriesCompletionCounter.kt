/*
 * Once the audio view model reports that the completion call was made, this suspend callback adds
 * one to a shared counter and ten to a second shared value.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_media_player.audio.presentation.AudioViewModel

class SeriesCompletionCounter(
    private val audioViewModel: AudioViewModel,
    private val countState: MutableIntState,
    private val tenStepState: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the flag is false, nothing changes. For example, a count of 3 and a value of 20
        // become 4 and 30 only when it is true.
        if (audioViewModel.isCompletedApiCalled) {
            countState.intValue++
            val oldTenstep = tenStepState.intValue
            tenStepState.intValue = oldTenstep + 10
        }
    }
}
