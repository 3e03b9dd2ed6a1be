package level.game.level_core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import level.game.level_core.room.domain.CommonOfflineRepo;

/**
 * The worker is built through its assisted factory: WorkManager supplies the context and
 * parameters, the offline repo is fetched from its provider for each worker.
 */
public final class UpdateOfflineActivityWorker_Factory {
  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private UpdateOfflineActivityWorker_Factory(Provider<CommonOfflineRepo> commonOfflineRepoProvider) {
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
  }

  public static UpdateOfflineActivityWorker_Factory create(
      Provider<CommonOfflineRepo> commonOfflineRepoProvider) {
    return new UpdateOfflineActivityWorker_Factory(commonOfflineRepoProvider);
  }

  public static UpdateOfflineActivityWorker newInstance(Context context, WorkerParameters params,
      CommonOfflineRepo commonOfflineRepo) {
    return new UpdateOfflineActivityWorker(context, params, commonOfflineRepo);
  }

  public UpdateOfflineActivityWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, commonOfflineRepoProvider.get());
  }
}
