package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.CoreApiService;

public final class AppModule_ProvidesCoreApiServiceFactory implements Factory<CoreApiService> {
    @Override
    public CoreApiService get() {
        throw null;
    }
}
