package level.game.level_core.payments;

import dagger.internal.Factory;

/**
 * Dagger factory bound to PaymentGatewayUsageExample; the component reaches it only through get().
 */
public final class PaymentGatewayUsageExample_Factory implements Factory<PaymentGatewayUsageExample> {
  @Override
  public final PaymentGatewayUsageExample get() {
    throw null;
  }
}
