package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.dao.AppLaunchedDao;

public final class AppModule_ProvidesAppLaunchedDaoFactory implements Factory<AppLaunchedDao> {
    @Override
    public AppLaunchedDao get() {
        throw null;
    }
}
