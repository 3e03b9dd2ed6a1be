/*
 * Prepares a meditation for playback and then starts the playback service, strictly in that order.
 * SeriesMeditationPlayPrepare runs in an async child of the caller's scope and is awaited, so
 * startPlaybackService is reached only after preparation has returned. If preparation throws,
 * await rethrows and the service is not started.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse

class SeriesMeditationNavigatePlayback(
    val context: Context,
    val activityState: MutableState<ActivityResponse?>,
    val paidState: MutableState<Boolean>,
    val seriesTitle: String,
    val sourceScreen: String,
    val subCategory: String,
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext,
    val isPaidFlag: Boolean,
    val autoPlay: Boolean,
) {
    /**
     * The async child belongs to the scope passed in, not a stored one, so cancelling the caller's
     * coroutine also cancels preparation.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.async {
            SeriesMeditationPlayPrepare(
                context = context,
                activityState = activityState,
                paidState = paidState,
                seriesTitle = seriesTitle,
                sourceScreen = sourceScreen,
                subCategory = subCategory,
                audioViewModel = audioViewModel,
                levelContext = levelContext,
                isPaidFlag = isPaidFlag,
                autoPlay = autoPlay,
            )()
        }.await()
        startPlaybackService(context)
    }
}
