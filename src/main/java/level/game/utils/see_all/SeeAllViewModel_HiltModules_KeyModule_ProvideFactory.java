package level.game.utils.see_all;

import dagger.internal.Factory;

public final class SeeAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        // Always true, with no dependencies, so repeated calls give the same answer.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {}
}
