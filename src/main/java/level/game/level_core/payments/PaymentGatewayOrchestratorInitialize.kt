package level.game.level_core.payments

/**
 * Example usage of the PaymentGatewayOrchestrator
 */
class PaymentGatewayUsageExample
