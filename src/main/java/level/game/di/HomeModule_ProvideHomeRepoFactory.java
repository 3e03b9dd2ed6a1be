/*
 * Binds HomeRepo to HomeActivityRepository for Dagger, so consumers of the interface receive that
 * repository. create() stores eight providers covering the home, notification-engine, new common,
 * today, common, core and login services plus a ResponseHandler. get() resolves all of them and
 * calls provideHomeRepo(), which constructs the repository and passes it through
 * checkNotNullFromProvides. It performs the same construction as
 * HomeActivityRepository_Factory.newInstance, with the same argument order, but exposes the
 * interface type and adds the null check.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.data.HomeActivityRepository;
import level.game.data.HomeApiService;
import level.game.domain.HomeRepo;
import level.game.level_core.data.CommonApiService;
import level.game.level_core.data.CommonLoginService;
import level.game.level_core.data.CommonTodayService;
import level.game.level_core.data.CoreApiService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.NotificationEngineApiService;
import level.game.level_core.networking.ResponseHandler;

public final class HomeModule_ProvideHomeRepoFactory implements Factory<HomeRepo> {
  /**
   * Each provider is resolved only inside get(), so creating the factory builds none of the API
   * services.
   */
  private final Provider<HomeApiService> homeApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<NotificationEngineApiService> notificationEngineApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<CommonTodayService> todayCommonApiServiceProvider;

  private final Provider<CommonApiService> commonApiServiceProvider;

  private final Provider<CoreApiService> coreApiServiceProvider;

  private final Provider<CommonLoginService> loginServiceProvider;

  /**
   * Private; instances come only from create().
   */
  private HomeModule_ProvideHomeRepoFactory(Provider<HomeApiService> homeApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<CommonTodayService> todayCommonApiServiceProvider,
      Provider<CommonApiService> commonApiServiceProvider,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<CommonLoginService> loginServiceProvider) {
    this.homeApiServiceProvider = homeApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.notificationEngineApiServiceProvider = notificationEngineApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.todayCommonApiServiceProvider = todayCommonApiServiceProvider;
    this.commonApiServiceProvider = commonApiServiceProvider;
    this.coreApiServiceProvider = coreApiServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public HomeRepo get() {
    // Resolution follows the constructor order; an exception from any provider aborts construction
    // of the repository.
    return provideHomeRepo(homeApiServiceProvider.get(), responseHandlerProvider.get(), notificationEngineApiServiceProvider.get(), newCommonApiServiceProvider.get(), todayCommonApiServiceProvider.get(), commonApiServiceProvider.get(), coreApiServiceProvider.get(), loginServiceProvider.get());
  }

  /**
   * Returns a new factory on every call because the factory carries its own set of providers.
   */
  public static HomeModule_ProvideHomeRepoFactory create(Provider<HomeApiService> homeApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<CommonTodayService> todayCommonApiServiceProvider,
      Provider<CommonApiService> commonApiServiceProvider,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<CommonLoginService> loginServiceProvider) {
    return new HomeModule_ProvideHomeRepoFactory(homeApiServiceProvider, responseHandlerProvider, notificationEngineApiServiceProvider, newCommonApiServiceProvider, todayCommonApiServiceProvider, commonApiServiceProvider, coreApiServiceProvider, loginServiceProvider);
  }

  /**
   * The declared return type is the HomeRepo interface, while the object built is
   * HomeActivityRepository. Each call creates a new repository from the given services.
   */
  public static HomeRepo provideHomeRepo(HomeApiService homeApiService, ResponseHandler responseHandler, NotificationEngineApiService notificationEngineApiService, NewCommonApiService newCommonApiService, CommonTodayService todayCommonApiService, CommonApiService commonApiService, CoreApiService coreApiService, CommonLoginService loginService) {
    return Preconditions.checkNotNullFromProvides(new HomeActivityRepository(homeApiService, responseHandler, notificationEngineApiService, newCommonApiService, todayCommonApiService, commonApiService, coreApiService, loginService));
  }
}
