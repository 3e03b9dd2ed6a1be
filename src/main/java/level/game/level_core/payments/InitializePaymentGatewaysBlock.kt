/*
 * Suspending block run with a coroutine scope that builds a gateway configuration keyed by gateway
 * type, giving Razorpay an apiKey entry and Google Play an empty map, then ends by throwing an
 * exception.
 */
package level.game.level_core.payments

import kotlinx.coroutines.CoroutineScope

/**
 * Initialize payment gateways
 */
class InitializePaymentGatewaysBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Configure gateways
        val config = PaymentGatewayOrchestrator.PaymentConfiguration(
            gateways = mapOf(
                PaymentGatewayOrchestrator.GatewayType.RAZORPAY to mapOf(
                    "apiKey" to "YOUR_RAZORPAY_API_KEY"
                ),
                PaymentGatewayOrchestrator.GatewayType.GOOGLE_PLAY to emptyMap()
            ),
        )

        throw NullPointerException()
    }
}
