package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.StoreOnboardingTagsUseCase;

public final class AppModule_ProvideOnboardingGoalsUserCaseFactory implements Factory<StoreOnboardingTagsUseCase> {
    @Override
    public StoreOnboardingTagsUseCase get() {
        throw null;
    }
}
