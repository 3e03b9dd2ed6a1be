/*
 * Implements the assisted worker factory by forwarding to UpdateOfflineActivityWorker_Factory.get.
 * That method pairs the caller's context and parameters with a repo fetched from its provider on
 * each call.
 */
package level.game.level_core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UpdateOfflineActivityWorker_AssistedFactory_Impl implements UpdateOfflineActivityWorker_AssistedFactory {
  private final UpdateOfflineActivityWorker_Factory delegateFactory;

  UpdateOfflineActivityWorker_AssistedFactory_Impl(UpdateOfflineActivityWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final UpdateOfflineActivityWorker create(Context ctx, WorkerParameters workerParams) {
    return delegateFactory.get(ctx, workerParams);
  }

  public static Provider<UpdateOfflineActivityWorker_AssistedFactory> createFactoryProvider(
      UpdateOfflineActivityWorker_Factory delegateFactory) {
    // One Impl is wrapped in an InstanceFactory, so every read of the returned provider yields
    // that same Impl.
    return InstanceFactory.create(new UpdateOfflineActivityWorker_AssistedFactory_Impl(delegateFactory));
  }
}
