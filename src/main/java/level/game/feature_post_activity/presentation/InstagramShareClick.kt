/*
 * Handles a tap on the Instagram Story share button as a no-argument function object. When
 * invoked, it checks levelContext.notificationsEnabled, logs a button-click event tagged with the
 * activity name derived from activityType, then launches instagramShareAction with appContext,
 * sharingHelper and picture in the given scope. The launched Job is written into the shared
 * MutableState, which the caller owns.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ScreenShotsSharingHelper

class InstagramShareClick(
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
    private val activityType: Int,
    private val scope: CoroutineScope,
    private val appContext: LevelContext,
    private val sharingHelper: ScreenShotsSharingHelper,
    private val picture: Picture,
    private val job: MutableState<Job?>
) : () -> Unit {
    override fun invoke() {
        // While this flag is false, a tap does nothing: no event is logged and no share starts.
        if (levelContext.notificationsEnabled.value) {
            // The event is logged before the running-job check, so repeated taps during a share
            // are still each recorded.
            eventHelper.buttonClickedEvent(
                "Instagram Story", "Post Activity",
                eventHelper.getEventActivityNameFromType(activityType)
            )
            // The Job goes into shared state, where its holder can see the running share. A click
            // while that share still runs starts no second one.
            if (job.value?.isActive == true) return
            job.value = scope.launch {
                instagramShareAction(appContext, sharingHelper, picture)
            }

        }
    }
}
