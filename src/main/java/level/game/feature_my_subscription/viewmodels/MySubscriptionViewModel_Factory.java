/*
 * Builds MySubscriptionViewModel instances for Dagger from eight providers kept in fields. create
 * wraps the providers in a new factory, get asks every provider for a value on each call and
 * passes the results to newInstance, and newInstance calls the view model constructor directly.
 * The dependencies keep the same order everywhere, from context through the preferences manager,
 * and it matches the constructor's parameters. A new dependency must therefore go in the same
 * position in the fields, constructor, create, get and newInstance.
 */
package level.game.feature_my_subscription.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_my_subscription.data.MySubscriptionRepo;
import level.game.feature_my_subscription.use_cases.SubscriptionsPaymentUseCase;
import level.game.feature_payments.data.LevelPaymentRepository;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;

/**
 * Implements Dagger's Factory, so get is the method a component calls to obtain a
 * MySubscriptionViewModel.
 */
public final class MySubscriptionViewModel_Factory implements Factory<MySubscriptionViewModel> {
  /**
   * Supplies the Android Context that becomes the view model's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MySubscriptionRepo> mySubscriptionRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<SubscriptionsPaymentUseCase> subsCancelUseCaseProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<LevelPaymentRepository> levelPaymentRepositoryProvider;

  private final Provider<DataPreferencesManager> preferencesManagerProvider;

  /**
   * Private, so factories come only from create.
   */
  private MySubscriptionViewModel_Factory(Provider<Context> contextProvider,
      Provider<MySubscriptionRepo> mySubscriptionRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SubscriptionsPaymentUseCase> subsCancelUseCaseProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelPaymentRepository> levelPaymentRepositoryProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.mySubscriptionRepoProvider = mySubscriptionRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.subsCancelUseCaseProvider = subsCancelUseCaseProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.levelPaymentRepositoryProvider = levelPaymentRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MySubscriptionViewModel get() {
    // Nothing is cached here: each call reads all eight providers again in constructor order, so
    // how each provider is scoped decides whether values are shared.
    return newInstance(contextProvider.get(), mySubscriptionRepoProvider.get(), jwtBuilderProvider.get(), userDataRepositoryProvider.get(), subsCancelUseCaseProvider.get(), eventHelperProvider.get(), levelPaymentRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static MySubscriptionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MySubscriptionRepo> mySubscriptionRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SubscriptionsPaymentUseCase> subsCancelUseCaseProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelPaymentRepository> levelPaymentRepositoryProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider) {
    return new MySubscriptionViewModel_Factory(contextProvider, mySubscriptionRepoProvider, jwtBuilderProvider, userDataRepositoryProvider, subsCancelUseCaseProvider, eventHelperProvider, levelPaymentRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Static path that skips the providers, for a caller that already holds every dependency.
   */
  public static MySubscriptionViewModel newInstance(Context context, MySubscriptionRepo mySubscriptionRepo, JwtBuilder jwtBuilder, UserDataRepository userDataRepository, SubscriptionsPaymentUseCase subsCancelUseCase, EventHelper eventHelper, LevelPaymentRepository levelPaymentRepository, DataPreferencesManager preferencesManager) {
    return new MySubscriptionViewModel(context, mySubscriptionRepo, jwtBuilder, userDataRepository, subsCancelUseCase, eventHelper, levelPaymentRepository, preferencesManager);
  }
}
