package level.game.feature_personal_coach.ui;

import dagger.Module;

/**
 * Holds the two nested Dagger modules, both declared without members.
 */
public final class PersonalCoachViewModel_HiltModules {

    @Module
    public abstract static class BindsModule {
    }


    @Module
    public static final class KeyModule {
    }
}
