package level.game.ui;

import dagger.internal.Factory;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        // This always returns the shared Boolean.TRUE instance, whatever the call site.
        return Boolean.TRUE;
    }
}
