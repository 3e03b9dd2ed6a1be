package level.game.feature_post_activity.presentation;

import dagger.Module;

public final class PostActivityViewModel_HiltModules {
    @Module
    public static final class KeyModule {}

    @Module
    public abstract static class BindsModule {}
}
