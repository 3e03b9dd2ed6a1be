package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse

class SeriesMeditationPlayPrepare(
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
     * The player is stopped and the coach notification step made before the null check, so both happen
     * even when no activity is selected.
     */
    operator fun invoke() {
        val audioService = audioViewModel
        audioService.stopAndReset()
        levelContext.updateCoachNotificationData()
        // With no selected activity, nothing is played.
        val selected = activityState.value ?: return
        // Context must be a ComponentActivity, or the cast throws ClassCastException.
        audioService.loadActivityData(
            activityResponse = selected,
            context = context as ComponentActivity,
            mImFrom = sourceScreen,
            mSubSection = subCategory,
            seriesId = selected.seriesId.toString(),
        )
    }
}
