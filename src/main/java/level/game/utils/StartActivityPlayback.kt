package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun startActivityPlayback(
    audioViewModel: AudioViewModel,
    levelContext: LevelContext,
    activityToStart: MutableState<ActivityResponse?>,
    screenName: String,
    parentName: String,
    miniParentName: String,
    event: EventHelper,
    activitySuperTitle: String,
    packageName: String,
    pageType: String,
    libraryTitle: String,
    context: Context,
    remoteIsPaid: Boolean,
    isNewBadge: Boolean,
    isPlaying: MutableState<Boolean>
) {
    // The player is stopped and reset before the start event and the load, so the load always
    // begins from a reset player.
    audioViewModel.stopAndReset()
    levelContext.updateCoachWithTitle()
    // With no selected activity, only the reset and the coach update happen.
    activityToStart.value?.let {
        // Missing numeric fields fall back to 0. Duration is sent as whole minutes, truncated: 150
        // seconds gives "2".
        event.activityEvent(
            coachName = it.coachName.orEmpty(),
            superTitle = "Sleep",
            moduleId = it.language ?: 0,
            moduleName = event.getLanguageNameFromId(it.language ?: 0),
            levelId = it.contentTechnique?.toIntOrNull() ?: 0,
            levelName = it.techniqueName.orEmpty(),
            action = EventHelper.ActivityAction.Start,
            classTitle = activitySuperTitle,
            // An empty screen name means the player was opened from the parent screen
            contentTitle = if (screenName == "") parentName else miniParentName,
            contentId = it.id.toString(),
            contentName = it.name.toString(),
            contentUrl = it.activityUrl.toString(),
            contentType = it.category.toString(),
            contentDuration = TimeUnit.SECONDS.toMinutes((it.timeInSeconds ?: 0).toLong()).toString(),
            contentBg = "",
            isFavourite = "",
            mode = "Normal",
            screenName = screenName,
            packagename = packageName,
            pageType = pageType,
            libraryTitle = libraryTitle
        )

        // context must be a ComponentActivity, or this cast throws ClassCastException. A null
        // seriesId becomes the string "null" in sleepId.
        audioViewModel.startActivityLoad(
            activityResponse = it,
            context = context as ComponentActivity,
            isRestart = false,
            activitySuperTitle = activitySuperTitle,
            title = parentName,
            screenName = screenName,
            package_name = packageName,
            miniPlayerTitle = miniParentName,
            sleepId = "${it.seriesId}",
            isPlaying = isPlaying.value,
            onUpsellTimerError = false,
            promoId = 0,
            isSale = remoteIsPaid,
            page_type = pageType,
            libraryTitle = libraryTitle,
            isNewBadge = isNewBadge,
        )
    }
}
