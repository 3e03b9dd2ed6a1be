/*
 * Provides GooglePlayPaymentGateway to Dagger through one shared factory instance. Each get()
 * constructs a new gateway and passes it through Dagger's null check for provided values.
 */
package level.game.level_core.payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentGatewayModule_ProvideGooglePlayPaymentGatewayFactory implements Factory<GooglePlayPaymentGateway> {
  @Override
  public GooglePlayPaymentGateway get() {
    return provideGooglePlayPaymentGateway();
  }

  public static PaymentGatewayModule_ProvideGooglePlayPaymentGatewayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlayPaymentGateway provideGooglePlayPaymentGateway() {
    // checkNotNullFromProvides throws if given null; a just-constructed object is never null, so
    // the gateway passes straight through.
    return Preconditions.checkNotNullFromProvides(new GooglePlayPaymentGateway());
  }

  private static final class InstanceHolder {
    static final PaymentGatewayModule_ProvideGooglePlayPaymentGatewayFactory INSTANCE = new PaymentGatewayModule_ProvideGooglePlayPaymentGatewayFactory();
  }
}
