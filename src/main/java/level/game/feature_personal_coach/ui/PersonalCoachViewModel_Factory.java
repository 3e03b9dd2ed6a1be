package level.game.feature_personal_coach.ui;

import dagger.internal.Factory;

/**
 * Dagger Factory for PersonalCoachViewModel, reached through get().
 */
public final class PersonalCoachViewModel_Factory implements Factory<PersonalCoachViewModel> {
    @Override // javax.inject.Provider
    public final PersonalCoachViewModel get() {
        throw null;
    }
}
