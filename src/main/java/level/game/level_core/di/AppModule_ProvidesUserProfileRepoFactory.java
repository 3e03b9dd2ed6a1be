package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.UserProfileRepo;

public final class AppModule_ProvidesUserProfileRepoFactory implements Factory<UserProfileRepo> {
    @Override
    public UserProfileRepo get() {
        throw null;
    }
}
