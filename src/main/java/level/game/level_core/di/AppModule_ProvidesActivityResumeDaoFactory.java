package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.dao.ActivityResumeDao;

public final class AppModule_ProvidesActivityResumeDaoFactory implements Factory<ActivityResumeDao> {
    @Override
    public ActivityResumeDao get() {
        throw null;
    }
}
