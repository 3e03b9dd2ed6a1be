/*
 * Dagger factory for DownloadHelper, which needs a Downloader, a UserDataRepository and a
 * CommonOfflineRepo. create stores the three providers. get reads each of them once per call, in
 * that order, and hands the results to newInstance, so every get returns a new helper.
 */
package level.game.level_core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.domain.Downloader;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class DownloadHelper_Factory implements Factory<DownloadHelper> {
  private final Provider<Downloader> downloaderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private DownloadHelper_Factory(Provider<Downloader> downloaderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider) {
    this.downloaderProvider = downloaderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
  }

  /**
   * Nothing is cached here: two get calls give two helpers, even if the providers return the same
   * dependencies.
   */
  @Override
  public DownloadHelper get() {
    return newInstance(downloaderProvider.get(), userDataRepositoryProvider.get(),
        commonOfflineRepoProvider.get());
  }

  public static DownloadHelper_Factory create(Provider<Downloader> downloaderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider) {
    return new DownloadHelper_Factory(downloaderProvider, userDataRepositoryProvider, commonOfflineRepoProvider);
  }

  /**
   * Direct construction path. The argument order here must match the DownloadHelper constructor,
   * and get relies on that order.
   */
  public static DownloadHelper newInstance(Downloader downloader,
      UserDataRepository userDataRepository, CommonOfflineRepo commonOfflineRepo) {
    return new DownloadHelper(downloader, userDataRepository, commonOfflineRepo);
  }
}
