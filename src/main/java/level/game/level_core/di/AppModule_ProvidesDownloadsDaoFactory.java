package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.DownloadsDao;

public final class AppModule_ProvidesDownloadsDaoFactory implements Factory<DownloadsDao> {
    @Override
    public DownloadsDao get() {
        throw null;
    }
}
