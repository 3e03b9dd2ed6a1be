/*
 * Starts the country check in a coroutine on the given scope, so this call returns at once and the
 * state updates later.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun paymentsScreenLaunch(
    coroutineScope: CoroutineScope,
    activity: Activity,
    isUserFromIndia: MutableState<Boolean>,
) {
    coroutineScope.launch {
        paymentsScreenCountryCheck(activity, isUserFromIndia)
    }
}
