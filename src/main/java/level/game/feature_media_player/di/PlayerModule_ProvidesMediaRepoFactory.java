/*
 * Binds the MediaRepo interface to MediaRepoImpl. The factory keeps providers for the new common
 * API service, the response handler and the today service, and each get() pulls one value from
 * each and passes them to providesMediaRepo. Callers receive the interface type, so code that
 * depends on MediaRepo never sees the implementation class. The constructor is private, so
 * create() is the way to obtain the factory.
 */
package level.game.feature_media_player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_media_player.common.MediaRepo;
import level.game.feature_media_player.common.MediaRepoImpl;
import level.game.level_core.data.CommonTodayService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.networking.ResponseHandler;

public final class PlayerModule_ProvidesMediaRepoFactory implements Factory<MediaRepo> {
  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<CommonTodayService> todayServiceProvider;

  private PlayerModule_ProvidesMediaRepoFactory(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<CommonTodayService> todayServiceProvider) {
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.todayServiceProvider = todayServiceProvider;
  }

  @Override
  public MediaRepo get() {
    // Arguments go in the order API service, response handler, today service, matching the
    // implementation's constructor.
    return providesMediaRepo(newCommonApiServiceProvider.get(), responseHandlerProvider.get(), todayServiceProvider.get());
  }

  public static PlayerModule_ProvidesMediaRepoFactory create(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<CommonTodayService> todayServiceProvider) {
    return new PlayerModule_ProvidesMediaRepoFactory(newCommonApiServiceProvider, responseHandlerProvider, todayServiceProvider);
  }

  public static MediaRepo providesMediaRepo(NewCommonApiService newCommonApiService, ResponseHandler responseHandler, CommonTodayService todayService) {
    // Builds a new MediaRepoImpl on every call; the null check cannot fail on a freshly
    // constructed object.
    return Preconditions.checkNotNullFromProvides(new MediaRepoImpl(newCommonApiService, responseHandler, todayService));
  }
}
