/*
 * Builds SeeAllRepository for Dagger. create stores three providers, and each get takes one value
 * from every provider and passes them to newInstance, which calls the constructor. newInstance can
 * also be called directly when the two API services and the response handler are already
 * available.
 */
package level.game.utils.see_all;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_mind.data.MeditationApiService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.networking.ResponseHandler;

public final class SeeAllRepository_Factory implements Factory<SeeAllRepository> {
  private final Provider<MeditationApiService> mindApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * Private, so instances come only through create.
   */
  private SeeAllRepository_Factory(Provider<MeditationApiService> mindApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.mindApiServiceProvider = mindApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public SeeAllRepository get() {
    // Nothing is cached: every get builds a new repository. Whether the three dependencies are
    // shared depends on how their own providers are scoped.
    return newInstance(mindApiServiceProvider.get(), newCommonApiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static SeeAllRepository_Factory create(Provider<MeditationApiService> mindApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new SeeAllRepository_Factory(mindApiServiceProvider, newCommonApiServiceProvider, responseHandlerProvider);
  }

  public static SeeAllRepository newInstance(MeditationApiService mindApiService, NewCommonApiService newCommonApiService, ResponseHandler responseHandler) {
    return new SeeAllRepository(mindApiService, newCommonApiService, responseHandler);
  }
}
