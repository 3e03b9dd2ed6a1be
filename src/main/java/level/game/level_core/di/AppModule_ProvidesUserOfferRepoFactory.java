package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.UserOffersRepo;

public final class AppModule_ProvidesUserOfferRepoFactory implements Factory<UserOffersRepo> {
    @Override
    public UserOffersRepo get() {
        throw null;
    }
}
