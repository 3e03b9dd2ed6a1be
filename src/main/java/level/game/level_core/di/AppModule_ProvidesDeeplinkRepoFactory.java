package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.DeeplinkRepo;

public final class AppModule_ProvidesDeeplinkRepoFactory implements Factory<DeeplinkRepo> {
    @Override
    public DeeplinkRepo get() {
        throw null;
    }
}
