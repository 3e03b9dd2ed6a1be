package level.game.level_core.payments;

import dagger.internal.Factory;

/**
 * Dagger factory bound to GooglePlayPaymentGateway; the component reaches it only through get().
 */
public final class GooglePlayPaymentGateway_Factory implements Factory<GooglePlayPaymentGateway> {
  @Override
  public final GooglePlayPaymentGateway get() {
    throw null;
  }
}
