package level.game.feature_diary.presentation;

import dagger.internal.Factory;

/**
 * Key-module provider for DiaryViewModel. get() always returns TRUE.
 */
public final class DiaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
