package level.game.level_core.payments;

import dagger.internal.Factory;

/**
 * Factory for the RazorpayPaymentGateway provider method in PaymentGatewayModule, called by the
 * component.
 */
public final class PaymentGatewayModule_ProvideRazorpayPaymentGatewayFactory implements Factory<RazorpayPaymentGateway> {
  @Override
  public final RazorpayPaymentGateway get() {
    throw null;
  }
}
