/*
 * Adds the worker's assisted factory to a map of WorkerAssistedFactory entries keyed by this
 * string, so a lookup by that worker class name finds it.
 */
package level.game.level_core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdateOfflineActivityWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("level.game.level_core.worker.UpdateOfflineActivityWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UpdateOfflineActivityWorker_AssistedFactory factory);
}
