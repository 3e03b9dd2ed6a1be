package level.game.feature_post_activity.presentation;

import dagger.internal.Factory;

public final class PostActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        // Returns the shared Boolean.TRUE instance on every call; nothing is allocated.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {}
}
