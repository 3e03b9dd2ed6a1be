package level.game.feature_payments.presentation;

import dagger.Module;

/**
 * Both nested modules are empty and declare no bindings themselves.
 */
public final class PaymentsViewModel_HiltModules {

    @Module
    public static final class KeyModule {
    }

    @Module
    public abstract static class BindsModule {
    }
}
