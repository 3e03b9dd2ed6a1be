package level.game.level_core.payments

/**
 * Holds the configuration of each payment gateway the app may use.
 */
class PaymentGatewayOrchestrator {

    enum class GatewayType {
        RAZORPAY, GOOGLE_PLAY
    }

    /** Each gateway's settings, such as Razorpay's "apiKey". */
    data class PaymentConfiguration(
        val gateways: Map<GatewayType, Map<String, Any>>
    )
}
