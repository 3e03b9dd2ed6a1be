/*
 * Dagger factory for AndroidDownloadManager. get reads the repository provider first and the
 * context provider second, then passes both to newInstance, so each get yields a new manager.
 * Because the constructor is private, create is the only way to build the factory.
 */
package level.game.level_core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.room.domain.CommonOfflineRepo;

public final class AndroidDownloadManager_Factory implements Factory<AndroidDownloadManager> {
  private final Provider<CommonOfflineRepo> repoProvider;

  private final Provider<Context> contextProvider;

  private AndroidDownloadManager_Factory(Provider<CommonOfflineRepo> repoProvider,
      Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidDownloadManager get() {
    return newInstance(repoProvider.get(), contextProvider.get());
  }

  public static AndroidDownloadManager_Factory create(Provider<CommonOfflineRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new AndroidDownloadManager_Factory(repoProvider, contextProvider);
  }

  public static AndroidDownloadManager newInstance(CommonOfflineRepo repo, Context context) {
    return new AndroidDownloadManager(repo, context);
  }
}
