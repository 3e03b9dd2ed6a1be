/*
 * Handles a skipped video activity. It marks the owner as skipped and reports a Skip analytics
 * event unless analytics is disabled. It saves progress once playback has passed 15 percent, then
 * stops whichever player is active. State is reset afterwards in the view model's scope.
 */
package level.game.feature_media_player.video.ui

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper

class VideoPlayerActivitySkipped(
    private val owner: VideoPlayerViewModel,
) {
    suspend operator fun invoke() {
        owner.skipped = true

        if (!owner.isAnalyticsDisabled()) {
            // The type label is Breathwork only when activityTypeId is "4". Times go from
            // milliseconds to whole minutes: 150000 ms gives 150 s, then 2.
            owner.eventHelper.activityEvent(owner.activityIdText(), if (owner.activityTypeId == "4") "Breathwork" else "Workout", owner.languageId(), owner.eventHelper.getLanguageNameFromId(owner.languageId()), owner.position, owner.languageCode, EventHelper.ActivityAction.Skip, owner.activityKind, if (owner.categoryText()=="") owner.subKind else owner.categoryDetailText(), owner.activityId, owner.authorText(), owner.tagText(), owner.subtitleText, TimeUnit.SECONDS.toMinutes(((owner.player?.duration?:0L))/1000).toString(),TimeUnit.SECONDS.toMinutes(((owner.player?.currentPosition?:0L)/1000)).toString(),String.format("%.2f%%", owner.progressPercent()),"Normal", owner.categoryText(), owner.extraOne(), owner.isFavoriteText(), owner.isLiveText())
        }

        // Progress is saved only past 15 percent. For example, 20000 of 100000 ms is 0.2, so it is
        // saved, while 10000 of 100000 ms is not.
        if ((owner.player?.currentPosition?:0L) / (owner.player?.duration?:0L).toFloat() > 0.15f) owner.saveProgress(owner.player?.currentPosition?:0L,owner.player?.duration?:0L)
        if (owner.castActive.get()) owner.castPlayer?.stop() else owner.localPlayer.stop()
        owner.viewModelScope.launch {
            owner.runResetStates()
        }
    }
}
