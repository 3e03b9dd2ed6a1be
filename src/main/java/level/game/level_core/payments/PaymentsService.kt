/*
 * Contract for starting a payment flow; the single method suspends, so callers need a coroutine.
 */
package level.game.level_core.payments

interface PaymentsService {

    suspend fun startPaymentFlow()
}
