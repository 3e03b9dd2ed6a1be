package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.StreakApiService;

public final class AppModule_ProvidesStreakApiServiceFactory implements Factory<StreakApiService> {
    @Override
    public StreakApiService get() {
        throw null;
    }
}
