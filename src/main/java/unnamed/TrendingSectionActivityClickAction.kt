/*
 * A click handler for an activity that throws NullPointerException on every call.
 */
package unnamed

import level.game.level_core.domain.ActivityResponse

class TrendingSectionActivityClickAction : (ActivityResponse) -> Unit {
    override fun invoke(it: ActivityResponse) = throw NullPointerException()
}
