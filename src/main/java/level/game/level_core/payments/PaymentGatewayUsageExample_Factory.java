/*
 * Builds PaymentGatewayUsageExample for Dagger with no dependencies. The private constructor
 * leaves create() as the only way to get a factory; create() returns a new factory each time, and
 * get() returns a new instance each call.
 */
package level.game.level_core.payments;

import dagger.internal.Factory;

public final class PaymentGatewayUsageExample_Factory implements Factory<PaymentGatewayUsageExample> {
  private PaymentGatewayUsageExample_Factory() {
  }

  @Override
  public PaymentGatewayUsageExample get() {
    return newInstance();
  }

  public static PaymentGatewayUsageExample_Factory create() {
    return new PaymentGatewayUsageExample_Factory();
  }

  public static PaymentGatewayUsageExample newInstance() {
    return new PaymentGatewayUsageExample();
  }
}
