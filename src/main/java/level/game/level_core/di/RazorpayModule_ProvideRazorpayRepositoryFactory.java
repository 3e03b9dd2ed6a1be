/*
 * Dagger factory that wraps a RazorpayApiService in a new RazorpayRepositoryImpl; the binding is
 * the concrete implementation type, not an interface.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.RazorpayApiService;
import level.game.level_core.data.RazorpayRepositoryImpl;

public final class RazorpayModule_ProvideRazorpayRepositoryFactory implements Factory<RazorpayRepositoryImpl> {
  private final Provider<RazorpayApiService> apiServiceProvider;

  private RazorpayModule_ProvideRazorpayRepositoryFactory(Provider<RazorpayApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RazorpayRepositoryImpl get() {
    // Each call resolves the service provider. With the service factory shown here, each
    // repository would come with a fresh OkHttpClient-backed service unless the provider is
    // shared.
    return provideRazorpayRepository(apiServiceProvider.get());
  }

  public static RazorpayModule_ProvideRazorpayRepositoryFactory create(Provider<RazorpayApiService> apiServiceProvider) {
    return new RazorpayModule_ProvideRazorpayRepositoryFactory(apiServiceProvider);
  }

  public static RazorpayRepositoryImpl provideRazorpayRepository(RazorpayApiService apiService) {
    return Preconditions.checkNotNullFromProvides(new RazorpayRepositoryImpl(apiService));
  }
}
