/*
 * Declares the factory contract that builds a ProductHealthWorker from a Context and
 * WorkerParameters given at creation time, not drawn from the dependency graph.
 */
package level.game.feature_today.data;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ProductHealthWorker_AssistedFactory extends WorkerAssistedFactory<ProductHealthWorker> {
  @Override
  ProductHealthWorker create(Context context, WorkerParameters parameters);
}
