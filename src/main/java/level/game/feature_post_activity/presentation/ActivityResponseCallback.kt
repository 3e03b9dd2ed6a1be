/*
 * Adapts a one-argument activity callback to a three-argument handler, always passing false and
 * the label "Post Activity" alongside the activity.
 */
package level.game.feature_post_activity.presentation

import kotlin.Unit
import level.game.level_core.domain.ActivityResponse

class ActivityResponseCallback(
    private val onResult: (Boolean, ActivityResponse, String) -> Unit,
): (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        onResult(
            false,
            activity,
            "Post Activity"
        )
    }
}
