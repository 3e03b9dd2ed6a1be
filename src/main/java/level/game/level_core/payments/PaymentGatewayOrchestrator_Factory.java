/*
 * Dagger factory for PaymentGatewayOrchestrator; every get() call throws a NullPointerException
 * and returns no object.
 */
package level.game.level_core.payments;

import dagger.internal.Factory;

public final class PaymentGatewayOrchestrator_Factory implements Factory<PaymentGatewayOrchestrator> {
  @Override
  public final PaymentGatewayOrchestrator get() {
    throw null;
  }
}
