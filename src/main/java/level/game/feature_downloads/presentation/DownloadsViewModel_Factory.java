/*
 * Creates DownloadsViewModel instances for Dagger. create wraps a provider of CommonOfflineRepo,
 * and each get asks that provider for a repository and passes it to newInstance, which calls the
 * constructor.
 */
package level.game.feature_downloads.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.room.domain.CommonOfflineRepo;

public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
  private final Provider<CommonOfflineRepo> offlineRepoProvider;

  private DownloadsViewModel_Factory(Provider<CommonOfflineRepo> offlineRepoProvider) {
    this.offlineRepoProvider = offlineRepoProvider;
  }

  @Override
  public DownloadsViewModel get() {
    // Each call builds a new view model; whether the repository is shared between them depends on
    // how the provider is scoped.
    return newInstance(offlineRepoProvider.get());
  }

  public static DownloadsViewModel_Factory create(Provider<CommonOfflineRepo> offlineRepoProvider) {
    return new DownloadsViewModel_Factory(offlineRepoProvider);
  }

  public static DownloadsViewModel newInstance(CommonOfflineRepo offlineRepo) {
    return new DownloadsViewModel(offlineRepo);
  }
}
