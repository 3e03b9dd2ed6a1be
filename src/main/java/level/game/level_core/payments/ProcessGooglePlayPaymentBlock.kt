/*
 * Suspending block taking a coroutine scope; every invocation ends by throwing, so it yields no
 * result.
 */
package level.game.level_core.payments

import kotlinx.coroutines.CoroutineScope

/**
 * Process payment through Google Play
 */
class ProcessGooglePlayPaymentBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
