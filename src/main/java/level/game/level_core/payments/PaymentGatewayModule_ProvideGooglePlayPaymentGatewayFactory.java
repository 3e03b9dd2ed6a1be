package level.game.level_core.payments;

import dagger.internal.Factory;

/**
 * Factory for the GooglePlayPaymentGateway provider method in PaymentGatewayModule, called by the
 * component.
 */
public final class PaymentGatewayModule_ProvideGooglePlayPaymentGatewayFactory implements Factory<GooglePlayPaymentGateway> {
  @Override
  public final GooglePlayPaymentGateway get() {
    throw null;
  }
}
