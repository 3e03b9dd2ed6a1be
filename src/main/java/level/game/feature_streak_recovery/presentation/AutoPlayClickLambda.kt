/*
 * Zero-argument click handler for a streak-recovery auto-play start button. It logs a button-click
 * event tagged with the item's position, then hands its stored activity to onStart.
 */
package level.game.feature_streak_recovery.presentation

import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class AutoPlayClickLambda(
    private val eventHelper: EventHelper,
    private val index: Int,
    private val onStart: (ActivityResponse) -> Unit,
    private val activityResponse: ActivityResponse,
    private val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Every id value, 0 or any other, takes the same path: log first, then start.
        when (id) {
            0 -> {
                // index is 0-based, so the first item logs "1".
                eventHelper.buttonClickedEvent("Start", "Streak Recovery Auto Play", (index + 1).toString())
                onStart(activityResponse)
                // Unit is returned because the Function0<Any?> signature needs a value.
                return Unit
            }
            else -> {
                eventHelper.buttonClickedEvent("Start", "Streak Recovery Auto Play", (index + 1).toString())
                onStart(activityResponse)
                return Unit
            }
        }
    }
}
