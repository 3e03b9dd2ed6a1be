package level.game.feature_personal_coach.ui;

import dagger.internal.Factory;

/**
 * Boolean provider whose get() always returns Boolean.TRUE.
 */
public final class PersonalCoachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
