package level.game.level_core.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Implementation of UpdateOfflineActivityWorker_AssistedFactory that Dagger binds into the worker
 * factory map.
 */
public final class UpdateOfflineActivityWorker_AssistedFactory_Impl implements UpdateOfflineActivityWorker_AssistedFactory {
  @Override
  public final ListenableWorker create(Context ctx, WorkerParameters workerParams) {
    throw null;
  }
}
