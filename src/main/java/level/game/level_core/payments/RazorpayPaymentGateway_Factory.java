/*
 * Creates RazorpayPaymentGateway objects for Dagger with no inputs. No object is reused between
 * calls, whether it is the factory from create() or the gateway from get() or newInstance().
 */
package level.game.level_core.payments;

import dagger.internal.Factory;

public final class RazorpayPaymentGateway_Factory implements Factory<RazorpayPaymentGateway> {
  private RazorpayPaymentGateway_Factory() {
  }

  @Override
  public RazorpayPaymentGateway get() {
    return newInstance();
  }

  public static RazorpayPaymentGateway_Factory create() {
    return new RazorpayPaymentGateway_Factory();
  }

  public static RazorpayPaymentGateway newInstance() {
    return new RazorpayPaymentGateway();
  }
}
