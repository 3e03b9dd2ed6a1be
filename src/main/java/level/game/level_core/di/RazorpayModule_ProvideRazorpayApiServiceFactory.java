/*
 * Dagger factory that builds a RazorpayApiService from two injected strings, an API key and an API
 * secret, plus an OkHttpClient it creates itself.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.RazorpayApiService;

import okhttp3.OkHttpClient;

public final class RazorpayModule_ProvideRazorpayApiServiceFactory implements Factory<RazorpayApiService> {
  /**
   * Both providers are typed Provider<String>, so the compiler cannot catch a swapped key and
   * secret. The parameter order, key first, is the only guard.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> apiSecretProvider;

  private RazorpayModule_ProvideRazorpayApiServiceFactory(Provider<String> apiKeyProvider,
      Provider<String> apiSecretProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.apiSecretProvider = apiSecretProvider;
  }

  @Override
  public RazorpayApiService get() {
    return provideRazorpayApiService(apiKeyProvider.get(), apiSecretProvider.get());
  }

  public static RazorpayModule_ProvideRazorpayApiServiceFactory create(Provider<String> apiKeyProvider,
      Provider<String> apiSecretProvider) {
    return new RazorpayModule_ProvideRazorpayApiServiceFactory(apiKeyProvider, apiSecretProvider);
  }

  public static RazorpayApiService provideRazorpayApiService(String apiKey, String apiSecret) {
    // Every service instance this method returns gets a new OkHttpClient with its own connection
    // pool and dispatcher.
    return Preconditions.checkNotNullFromProvides(new RazorpayApiService(apiKey, apiSecret, new OkHttpClient()));
  }
}
