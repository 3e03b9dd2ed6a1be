package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.NewCommonApiService;

public final class AppModule_ProvidesNewCommonApiServiceFactory implements Factory<NewCommonApiService> {
    @Override
    public NewCommonApiService get() {
        throw null;
    }
}
