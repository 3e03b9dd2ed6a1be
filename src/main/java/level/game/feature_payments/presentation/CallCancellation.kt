/*
 * Builds a coroutine cancellation handler that cancels the given OkHttp call.
 */
package level.game.feature_payments.presentation

import okhttp3.Call

internal fun cancelCallOnCancellation(call: Call): (Throwable?) -> Unit = {
    call.cancel()
}
