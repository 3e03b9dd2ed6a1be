package level.game.level_core.payments

import dagger.Module

/**
 * Module for dependency injection of payment gateways
 */
@Module
class PaymentGatewayModule
