package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.room.LevelDatabase;

public final class AppModule_ProvideLevelDatabaseFactory implements Factory<LevelDatabase> {
    @Override
    public LevelDatabase get() {
        throw null;
    }
}
