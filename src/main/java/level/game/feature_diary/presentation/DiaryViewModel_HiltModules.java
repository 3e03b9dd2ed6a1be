package level.game.feature_diary.presentation;

import dagger.Module;

/**
 * Groups the Hilt binds and key modules for DiaryViewModel. Both are empty.
 */
public final class DiaryViewModel_HiltModules {
    @Module
    public abstract static class BindsModule {
    }

    @Module
    public static final class KeyModule {
    }
}
