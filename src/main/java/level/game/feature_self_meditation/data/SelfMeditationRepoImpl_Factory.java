/*
 * Supplies SelfMeditationRepoImpl to Dagger. It keeps one Provider for the ResponseHandler and one
 * for SelfMeditationApiService. Each get() takes a value from each and passes them, in that order,
 * to newInstance, which calls the constructor, and create() builds the factory from the two
 * providers.
 */
package level.game.feature_self_meditation.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class SelfMeditationRepoImpl_Factory implements Factory<SelfMeditationRepoImpl> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<SelfMeditationApiService> selfMeditationApiServiceProvider;

  /**
   * Private, so code obtains factories only through create().
   */
  private SelfMeditationRepoImpl_Factory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<SelfMeditationApiService> selfMeditationApiServiceProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.selfMeditationApiServiceProvider = selfMeditationApiServiceProvider;
  }

  @Override
  public SelfMeditationRepoImpl get() {
    // Each call builds a new repo; whether repos share a handler or API service depends on how
    // those providers are scoped.
    return newInstance(responseHandlerProvider.get(), selfMeditationApiServiceProvider.get());
  }

  public static SelfMeditationRepoImpl_Factory create(
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<SelfMeditationApiService> selfMeditationApiServiceProvider) {
    return new SelfMeditationRepoImpl_Factory(responseHandlerProvider, selfMeditationApiServiceProvider);
  }

  public static SelfMeditationRepoImpl newInstance(ResponseHandler responseHandler,
      SelfMeditationApiService selfMeditationApiService) {
    return new SelfMeditationRepoImpl(responseHandler, selfMeditationApiService);
  }
}
