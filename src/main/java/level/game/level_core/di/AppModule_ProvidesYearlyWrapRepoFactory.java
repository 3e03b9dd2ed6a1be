package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.yearly_wrap.YearlyWrapRepo;

public final class AppModule_ProvidesYearlyWrapRepoFactory implements Factory<YearlyWrapRepo> {
    @Override
    public YearlyWrapRepo get() {
        throw null;
    }
}
