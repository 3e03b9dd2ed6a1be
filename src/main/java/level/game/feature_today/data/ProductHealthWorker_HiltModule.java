/*
 * Registers the worker's assisted factory in a map of worker factories, keyed by the worker's
 * fully qualified class name as a string, so a lookup by that name finds it.
 */
package level.game.feature_today.data;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProductHealthWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("level.game.feature_today.data.ProductHealthWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ProductHealthWorker_AssistedFactory factory);
}
