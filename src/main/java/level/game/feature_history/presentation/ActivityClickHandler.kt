/*
 * Adapts a handler that needs a Context into a one-argument activity callback by supplying the
 * stored context; every mode value makes the same call.
 */
package level.game.feature_history.presentation

import android.content.Context
import level.game.level_core.domain.ActivityResponse

class ActivityClickHandler(
    val handler: (Context, ActivityResponse) -> Unit,
    val context: Context,
    val mode: Int
) : (ActivityResponse) -> Unit {
    override operator fun invoke(activity: ActivityResponse) {
        when (mode) {
            0 -> handler(context, activity)
            1 -> handler(context, activity)
            else -> handler(context, activity)
        }
    }

}
