/*
 * Dagger factory that supplies the Downloader binding as an AndroidDownloadManager built from the
 * CommonOfflineRepo and a Context.
 */
package level.game.level_core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.AndroidDownloadManager;
import level.game.level_core.domain.Downloader;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class AppModule_ProvidesDownloadedFactory implements Factory<Downloader> {
  private final Provider<CommonOfflineRepo> repoProvider;

  private final Provider<Context> contextProvider;

  /**
   * The provider order is repository then context, the same order that AndroidDownloadManager's
   * constructor takes.
   */
  private AppModule_ProvidesDownloadedFactory(Provider<CommonOfflineRepo> repoProvider,
      Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Downloader get() {
    // Each call resolves the repository provider again, taking whatever repository it returns, and
    // creates a new AndroidDownloadManager.
    return providesDownloaded(repoProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesDownloadedFactory create(Provider<CommonOfflineRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesDownloadedFactory(repoProvider, contextProvider);
  }

  public static Downloader providesDownloaded(CommonOfflineRepo repo, Context context) {
    return Preconditions.checkNotNullFromProvides(new AndroidDownloadManager(repo, context));
  }
}
