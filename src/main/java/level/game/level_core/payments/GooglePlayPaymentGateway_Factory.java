/*
 * Dagger factory for GooglePlayPaymentGateway with no dependencies. create() makes a fresh factory
 * and get() makes a fresh gateway on each call, and nothing is cached.
 */
package level.game.level_core.payments;

import dagger.internal.Factory;

public final class GooglePlayPaymentGateway_Factory implements Factory<GooglePlayPaymentGateway> {
  private GooglePlayPaymentGateway_Factory() {
  }

  @Override
  public GooglePlayPaymentGateway get() {
    return newInstance();
  }

  public static GooglePlayPaymentGateway_Factory create() {
    return new GooglePlayPaymentGateway_Factory();
  }

  public static GooglePlayPaymentGateway newInstance() {
    return new GooglePlayPaymentGateway();
  }
}
