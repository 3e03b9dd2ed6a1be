package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.XPShopApiService;

public final class AppModule_ProvidesXPShopApiServiceFactory implements Factory<XPShopApiService> {
    @Override
    public XPShopApiService get() {
        throw null;
    }
}
