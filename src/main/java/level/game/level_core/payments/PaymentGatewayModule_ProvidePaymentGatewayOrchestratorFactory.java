/*
 * Factory<PaymentGatewayOrchestrator> whose get() throws a NullPointerException on every call
 * instead of returning an orchestrator.
 */
package level.game.level_core.payments;

import dagger.internal.Factory;

public final class PaymentGatewayModule_ProvidePaymentGatewayOrchestratorFactory implements Factory<PaymentGatewayOrchestrator> {
  @Override
  public final PaymentGatewayOrchestrator get() {
    throw null;
  }
}
