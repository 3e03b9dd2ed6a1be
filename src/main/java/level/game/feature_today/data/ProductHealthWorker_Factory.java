/*
 * Builds ProductHealthWorker objects by joining two runtime arguments, the context and the worker
 * parameters, with a preferences manager and an event helper drawn from the providers stored by
 * create.
 */
package level.game.feature_today.data;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;

public final class ProductHealthWorker_Factory {
  private final Provider<DataPreferencesManager> preferencesManagerProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private ProductHealthWorker_Factory(Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventHelperProvider = eventHelperProvider;
  }

  public static ProductHealthWorker_Factory create(
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider) {
    return new ProductHealthWorker_Factory(preferencesManagerProvider, eventHelperProvider);
  }

  /**
   * Takes every dependency directly, so callers that already hold them can skip the providers.
   */
  public static ProductHealthWorker newInstance(Context appContext,
      WorkerParameters workerParams, DataPreferencesManager preferencesManager,
      EventHelper eventHelper) {
    return new ProductHealthWorker(appContext, workerParams, preferencesManager, eventHelper);
  }

  public ProductHealthWorker get(Context appContext, WorkerParameters workerParams) {
    // Both providers are asked again on each call, so whether workers share these instances
    // depends on how the providers are scoped.
    return newInstance(appContext, workerParams, preferencesManagerProvider.get(), eventHelperProvider.get());
  }
}
