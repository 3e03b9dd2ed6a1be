package level.game.feature_payments.presentation;

import dagger.internal.Factory;

public final class PaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        // Always returns the shared Boolean.TRUE instance, never a newly allocated Boolean.
        return Boolean.TRUE;
    }
}
