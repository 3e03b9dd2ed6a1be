/*
 * Implements the worker's assisted factory by forwarding each create call to
 * ProductHealthWorker_Factory, which adds the dependencies that come from the graph. Both static
 * methods wrap one new instance in a constant provider.
 */
package level.game.feature_today.data;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ProductHealthWorker_AssistedFactory_Impl implements ProductHealthWorker_AssistedFactory {
  private final ProductHealthWorker_Factory delegateFactory;

  public ProductHealthWorker_AssistedFactory_Impl(ProductHealthWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductHealthWorker create(Context context, WorkerParameters parameters) {
    // The two runtime arguments pass straight through. The delegate fetches the preferences
    // manager and the event helper itself.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ProductHealthWorker_AssistedFactory> createFactoryProvider(
      ProductHealthWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ProductHealthWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as createFactoryProvider, typed as javax.inject.Provider for callers of
   * that interface.
   */
  public static javax.inject.Provider<ProductHealthWorker_AssistedFactory> create(
      ProductHealthWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ProductHealthWorker_AssistedFactory_Impl(delegateFactory));
  }
}
