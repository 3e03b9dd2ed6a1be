package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.SearchApiService;

public final class AppModule_ProvidesSearchApiServiceFactory implements Factory<SearchApiService> {
    @Override
    public SearchApiService get() {
        throw null;
    }
}
