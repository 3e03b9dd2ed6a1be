/*
 * Builds FreeTrialViewModel instances for Dagger from five providers: a purchase handler, a user
 * data repository, an event helper, an offline repository and a JWT builder. create() only stores
 * the providers and resolves nothing. get() calls each provider's get() once, in field order, and
 * hands the results to newInstance(), which calls the view model constructor. Each get() call
 * therefore yields a new view model, and any sharing of the dependencies comes from how the
 * providers themselves are scoped.
 */
package level.game.feature_free_trial.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_free_trial.data.PurchaseHandler;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class FreeTrialViewModel_Factory implements Factory<FreeTrialViewModel> {
  private final Provider<PurchaseHandler> purchaseHandlerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  /**
   * Private, so instances come only through create(); the providers are kept as given and nothing
   * is resolved at this point.
   */
  private FreeTrialViewModel_Factory(Provider<PurchaseHandler> purchaseHandlerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    this.purchaseHandlerProvider = purchaseHandlerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
  }

  @Override
  public FreeTrialViewModel get() {
    // Providers are resolved left to right in this argument list, so if one throws, the providers
    // after it are not called and no view model is built.
    return newInstance(purchaseHandlerProvider.get(), userDataRepositoryProvider.get(), eventHelperProvider.get(), commonOfflineRepoProvider.get(), jwtBuilderProvider.get());
  }

  public static FreeTrialViewModel_Factory create(Provider<PurchaseHandler> purchaseHandlerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    return new FreeTrialViewModel_Factory(purchaseHandlerProvider, userDataRepositoryProvider, eventHelperProvider, commonOfflineRepoProvider, jwtBuilderProvider);
  }

  public static FreeTrialViewModel newInstance(PurchaseHandler purchaseHandler, UserDataRepository userDataRepository, EventHelper eventHelper, CommonOfflineRepo commonOfflineRepo, JwtBuilder jwtBuilder) {
    return new FreeTrialViewModel(purchaseHandler, userDataRepository, eventHelper, commonOfflineRepo, jwtBuilder);
  }
}
