/*
 * Dagger factory for NetworkConnectionManagerImpl, which takes a Context and a CoroutineScope. get
 * reads both providers on each call, context first, and builds a new manager through newInstance.
 * create keeps the providers behind a private constructor.
 */
package level.game.level_core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkConnectionManagerImpl_Factory implements Factory<NetworkConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Whatever scope this provider returns is passed straight to the manager; this factory neither
   * creates nor cancels scopes.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private NetworkConnectionManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NetworkConnectionManagerImpl get() {
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static NetworkConnectionManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new NetworkConnectionManagerImpl_Factory(contextProvider, coroutineScopeProvider);
  }

  public static NetworkConnectionManagerImpl newInstance(Context context,
      CoroutineScope coroutineScope) {
    return new NetworkConnectionManagerImpl(context, coroutineScope);
  }
}
