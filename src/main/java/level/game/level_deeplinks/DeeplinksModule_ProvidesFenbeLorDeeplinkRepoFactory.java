/*
 * Dagger factory for the FenbeLorDeeplinkRepo binding, backed by FenbeLorDeeplinkRepoImpl. It
 * keeps three providers, for the API service, the response handler and the build-config fields. On
 * each get it reads one value from each and hands them to providesFenbeLorDeeplinkRepo. That
 * static method constructs the implementation and runs it through
 * Preconditions.checkNotNullFromProvides before returning it under the interface type.
 */
package level.game.level_deeplinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.build_configs.BuildConfigFieldsProvider;
import level.game.level_core.networking.ResponseHandler;

public final class DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory implements Factory<FenbeLorDeeplinkRepo> {
  private final Provider<FenbeLorApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider;

  private DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory(Provider<FenbeLorApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.buildConfigFieldsProviderProvider = buildConfigFieldsProviderProvider;
  }

  @Override
  public FenbeLorDeeplinkRepo get() {
    // A new FenbeLorDeeplinkRepoImpl is constructed on every get call; this factory keeps no
    // instance between calls.
    return providesFenbeLorDeeplinkRepo(apiServiceProvider.get(), responseHandlerProvider.get(), buildConfigFieldsProviderProvider.get());
  }

  public static DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory create(Provider<FenbeLorApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider) {
    return new DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory(apiServiceProvider, responseHandlerProvider, buildConfigFieldsProviderProvider);
  }

  /**
   * Callable directly with ready objects when no providers are at hand; a null result ends in the
   * Preconditions failure instead of being returned.
   */
  public static FenbeLorDeeplinkRepo providesFenbeLorDeeplinkRepo(FenbeLorApiService apiService, ResponseHandler responseHandler, BuildConfigFieldsProvider buildConfigFieldsProvider) {
    return Preconditions.checkNotNullFromProvides(new FenbeLorDeeplinkRepoImpl(apiService, responseHandler, buildConfigFieldsProvider));
  }
}
