/*
 * Adapts a two-argument callback that takes a Context and an ActivityResponse into a one-argument
 * function by holding the Context fixed; the two classes below behave the same way and differ only
 * in type.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.level_core.domain.ActivityResponse

class ActivityCallbackInvoker(
    private val callback: Function2<Context, ActivityResponse, Unit>,
    private val context: Context,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        callback.invoke(context, activity)
    }
}

class ActivityItemCallbackInvoker(
    private val callback: Function2<Context, ActivityResponse, Unit>,
    private val context: Context,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        callback.invoke(context, activity)
    }
}
