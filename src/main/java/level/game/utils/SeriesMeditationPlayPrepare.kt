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
     * The player is stopped and the upsell timer call made before the null check, so both happen
     * even when no activity is selected.
     */
    operator fun invoke() {
        val audioService = audioViewModel
        audioService.stopAndReset()
        levelContext.upsellTimerError()
        // With no selected activity, nothing is played.
        val selected = activityState.value ?: return
        // Stops here if IAP activity details are present
        if (levelContext.iapActivityDetails.value != null) throw NullPointerException()
        if (levelContext.iapActivityDetails.value != null) throw NullPointerException()
        // Context must be a ComponentActivity, or the cast throws ClassCastException. Category and
        // subCategory are sent empty, and subCategory goes only to subCategoryForAmplitude.
        audioService.playActivity(
            itemData = selected,
            context = context as ComponentActivity,
            skipMainScreenNavigation = false,
            title = seriesTitle,
            sourceScreen = sourceScreen,
            category = "",
            subCategory = "",
            lastMinuteTitle = selected.seriesId.toString(),
            hasCrossedFreeTrial = paidState.value,
            isFromCrossedDailyLimitRestricted = false,
            article_position = 0,
            isFromDeepLink = isPaidFlag,
            subCategoryForAmplitude = subCategory,
            isCompleteLean = autoPlay,
        )
    }
}
