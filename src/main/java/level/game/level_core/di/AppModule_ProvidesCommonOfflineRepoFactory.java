package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.domain.CommonOfflineRepo;

public final class AppModule_ProvidesCommonOfflineRepoFactory implements Factory<CommonOfflineRepo> {
    @Override
    public CommonOfflineRepo get() {
        throw null;
    }
}
