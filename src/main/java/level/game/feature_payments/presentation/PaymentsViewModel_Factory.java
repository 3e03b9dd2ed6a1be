package level.game.feature_payments.presentation;

import dagger.internal.Factory;

/**
 * Registered with Dagger as the factory for PaymentsViewModel.
 */
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
    @Override
    public final PaymentsViewModel get() {
        throw null;
    }
}
