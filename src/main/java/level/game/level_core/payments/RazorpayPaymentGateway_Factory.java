package level.game.level_core.payments;

import dagger.internal.Factory;

/**
 * Dagger factory bound to RazorpayPaymentGateway; the component reaches it only through get().
 */
public final class RazorpayPaymentGateway_Factory implements Factory<RazorpayPaymentGateway> {
  @Override
  public final RazorpayPaymentGateway get() {
    throw null;
  }
}
