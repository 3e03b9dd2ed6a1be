package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.domain.AppLaunchedTracker;

public final class AppModule_ProvidesAppLaunchTrackerFactory implements Factory<AppLaunchedTracker> {
    @Override
    public AppLaunchedTracker get() {
        throw null;
    }
}
