package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.Downloader;

public final class AppModule_ProvidesDownloadedFactory implements Factory<Downloader> {
    @Override
    public Downloader get() {
        throw null;
    }
}
