package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.ReferralApiService;

public final class AppModule_ProvidesReferralApiServiceFactory implements Factory<ReferralApiService> {
    @Override
    public ReferralApiService get() {
        throw null;
    }
}
