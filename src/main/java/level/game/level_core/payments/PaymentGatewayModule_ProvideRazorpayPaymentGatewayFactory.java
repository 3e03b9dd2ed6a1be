package level.game.level_core.payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the RazorpayPaymentGateway provider method in PaymentGatewayModule, called by the
 * component.
 */
public final class PaymentGatewayModule_ProvideRazorpayPaymentGatewayFactory implements Factory<RazorpayPaymentGateway> {
  @Override
  public RazorpayPaymentGateway get() {
    return provideRazorpayPaymentGateway();
  }

  public static PaymentGatewayModule_ProvideRazorpayPaymentGatewayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RazorpayPaymentGateway provideRazorpayPaymentGateway() {
    return Preconditions.checkNotNullFromProvides(new RazorpayPaymentGateway());
  }

  private static final class InstanceHolder {
    static final PaymentGatewayModule_ProvideRazorpayPaymentGatewayFactory INSTANCE = new PaymentGatewayModule_ProvideRazorpayPaymentGatewayFactory();
  }
}
