/*
 * Suspending block taking a coroutine scope; each invocation throws, so callers get no result.
 */
package level.game.level_core.payments

import kotlinx.coroutines.CoroutineScope

/**
 * Process payment
 */
class ProcessRazorpayPaymentBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
