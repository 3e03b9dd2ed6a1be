/*
 * Declares the factory Dagger implements for UpdateOfflineActivityWorker, taking the context and
 * worker parameters supplied at creation time.
 */
package level.game.level_core.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateOfflineActivityWorker_AssistedFactory extends WorkerAssistedFactory<UpdateOfflineActivityWorker> {
  @Override
  UpdateOfflineActivityWorker create(Context ctx, WorkerParameters workerParams);
}
