package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.dao.OfflineActivitiesDao;

public final class AppModule_ProvidesOfflineActivitiesDaoFactory implements Factory<OfflineActivitiesDao> {
    @Override
    public OfflineActivitiesDao get() {
        throw null;
    }
}
