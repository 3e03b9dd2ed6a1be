/*
 * Suspending block taking a coroutine scope; every invocation ends in an exception without
 * returning.
 */
package level.game.level_core.payments

import kotlinx.coroutines.CoroutineScope

/**
 * Verify payment
 */
class VerifyPaymentBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
