/*
 * Dagger factory that builds AstroViewModel from thirteen providers, one per constructor
 * dependency. Calling create stores the providers in a new factory. Calling get then asks each
 * provider for a value in field order and passes all of them to newInstance, which calls the
 * AstroViewModel constructor directly. No value is cached here, so each get call yields a new view
 * model; whether the dependencies themselves are shared depends on how each provider is scoped.
 * Adding or removing a dependency needs the same change in the fields, the constructor, create,
 * get and newInstance, with the same order in each.
 */
package level.game.feature_astro.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_astro.domain.AstroRepo;
import level.game.feature_payments.data.PaymentApiService;
import level.game.feature_payments.data.RazorpayPaymentProcessor;
import level.game.level_core.data.CoreApiService;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

/**
 * Implements Dagger's Factory so the dependency graph can request an AstroViewModel through get.
 */
public final class AstroViewModel_Factory implements Factory<AstroViewModel> {
  /**
   * Each Provider field is read only in get, and each supplies one constructor argument of the
   * matching type. Keeping the fields in the same order as the view model's parameters makes the
   * long argument lists easy to check against each other.
   */
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<AstroRepo> astroRepoProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider;

  private final Provider<CoreApiService> coreApiServiceProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private AstroViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<AstroRepo> astroRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.astroRepoProvider = astroRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.razorpayPaymentProcessorProvider = razorpayPaymentProcessorProvider;
    this.coreApiServiceProvider = coreApiServiceProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
  }

  @Override
  public AstroViewModel get() {
    // Thirteen provider lookups happen on every call, in field order. If any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(jwtBuilderProvider.get(), astroRepoProvider.get(), userRepoProvider.get(), dataPreferencesManagerProvider.get(), eventHelperProvider.get(), paymentProcessorProvider.get(), downloadHelperProvider.get(), activityFavoriteUseCaseProvider.get(), urlShareHelperProvider.get(), razorpayPaymentProcessorProvider.get(), coreApiServiceProvider.get(), paymentApiServiceProvider.get(), newCommonApiServiceProvider.get());
  }

  /**
   * Parameter order mirrors the private constructor and newInstance, so a dependency added to one
   * must be added at the same position in the others.
   */
  public static AstroViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<AstroRepo> astroRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider) {
    // Returns a new factory on each call and asks no provider for a value yet; dependencies are
    // resolved only when get runs.
    return new AstroViewModel_Factory(jwtBuilderProvider, astroRepoProvider, userRepoProvider, dataPreferencesManagerProvider, eventHelperProvider, paymentProcessorProvider, downloadHelperProvider, activityFavoriteUseCaseProvider, urlShareHelperProvider, razorpayPaymentProcessorProvider, coreApiServiceProvider, paymentApiServiceProvider, newCommonApiServiceProvider);
  }

  /**
   * Public and static so generated code can construct the view model from dependencies it has
   * already resolved, without going through the providers.
   */
  public static AstroViewModel newInstance(JwtBuilder jwtBuilder, AstroRepo astroRepo, UserDataRepository userRepo, DataPreferencesManager dataPreferencesManager, EventHelper eventHelper, PaymentProcessor paymentProcessor, DownloadHelper downloadHelper, ActivityFavoriteUseCase activityFavoriteUseCase, UrlShareHelper urlShareHelper, RazorpayPaymentProcessor razorpayPaymentProcessor, CoreApiService coreApiService, PaymentApiService paymentApiService, NewCommonApiService newCommonApiService) {
    return new AstroViewModel(jwtBuilder, astroRepo, userRepo, dataPreferencesManager, eventHelper, paymentProcessor, downloadHelper, activityFavoriteUseCase, urlShareHelper, razorpayPaymentProcessor, coreApiService, paymentApiService, newCommonApiService);
  }
}
