/*
 * Dagger factory that gets the NetworkConnectionManager binding from AppModule, passing it the
 * provided Context.
 */
package level.game.level_core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import level.game.level_core.data.NetworkConnectionManagerImpl;
import level.game.level_core.domain.NetworkConnectionManager;

public final class AppModule_ProvidesNetworkConnectionManagerFactory implements Factory<NetworkConnectionManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidesNetworkConnectionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionManager get() {
    // The context provider runs on every call, and AppModule decides which manager to return for
    // it; the factory keeps no state besides the provider.
    return providesNetworkConnectionManager(contextProvider.get());
  }

  public static AppModule_ProvidesNetworkConnectionManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesNetworkConnectionManagerFactory(contextProvider);
  }

  public static NetworkConnectionManager providesNetworkConnectionManager(Context context) {
    // A null from AppModule becomes a NullPointerException here instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNetworkConnectionManager(context));
  }
}
