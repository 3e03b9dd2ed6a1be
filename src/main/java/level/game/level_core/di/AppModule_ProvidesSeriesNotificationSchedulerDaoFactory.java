package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.dao.SeriesNotificationSchedulerDao;

public final class AppModule_ProvidesSeriesNotificationSchedulerDaoFactory implements Factory<SeriesNotificationSchedulerDao> {
    @Override
    public SeriesNotificationSchedulerDao get() {
        throw null;
    }
}
