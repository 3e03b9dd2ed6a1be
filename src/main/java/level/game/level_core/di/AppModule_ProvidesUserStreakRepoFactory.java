package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.UserStreakRepo;

public final class AppModule_ProvidesUserStreakRepoFactory implements Factory<UserStreakRepo> {
    @Override
    public UserStreakRepo get() {
        throw null;
    }
}
