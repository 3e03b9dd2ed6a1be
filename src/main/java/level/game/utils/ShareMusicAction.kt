/*
 * Adapts a music share press into an (ActivityResponse, Boolean) -> Unit callback. The callback
 * logs the click, then asks the music view model to share the given activity using the stored
 * context.
 */
package level.game.utils

import android.content.Context
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ShareMusicAction(
    val eventHelper: EventHelper,
    val musicViewModel: MusicViewModel,
    val context: Context,
    val caseNumber: Int
) : (ActivityResponse, Boolean) -> Unit {

    override fun invoke(activity: ActivityResponse, isFromBottomSheet: Boolean) {
        // Both branches log the same event and send the same ShareMusic, so neither caseNumber nor
        // isFromBottomSheet changes the outcome.
        when (caseNumber) {
            0 -> {

                eventHelper.buttonClickedEvent(
                    "Share",
                    "Activity Options Bottom Sheet"
                )
                musicViewModel.onEvent(
                    MusicScreenEvents.ShareMusic(
                        context,
                        activity
                    )
                )

            }

            else -> {
                eventHelper.buttonClickedEvent(
                    "Share",
                    "Activity Options Bottom Sheet"
                )
                musicViewModel.onEvent(
                    MusicScreenEvents.ShareMusic(
                        context,
                        activity
                    )
                )
            }
        }
    }
}
