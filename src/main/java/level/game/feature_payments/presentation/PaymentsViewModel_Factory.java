/*
 * Dagger factory that assembles PaymentsViewModel from eleven providers: a general
 * PaymentProcessor plus the Razorpay and Stripe processors, the payment API service, a JWT
 * builder, the payment repository, user data, preferences, the level context and two core API
 * services. create stores the providers. get resolves each one once per call and passes the values
 * to newInstance, which calls the view model constructor with the same values in the same order.
 * Each get therefore constructs a new view model object.
 */
package level.game.feature_payments.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_payments.data.LevelPaymentRepository;
import level.game.feature_payments.data.PaymentApiService;
import level.game.feature_payments.data.RazorpayPaymentProcessor;
import level.game.feature_payments.data.StripePaymentProcessor;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.CoreApiService;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.UserDataRepository;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  /**
   * Bound to the PaymentProcessor interface. It is kept separate from the two concrete processors
   * below, so the view model receives the general binding and each specific processor as distinct
   * arguments.
   */
  private final Provider<PaymentProcessor> paymentProcessorProvider;

  /**
   * Requested by concrete class, separately from paymentProcessorProvider; get resolves it on
   * every call together with the Stripe one.
   */
  private final Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider;

  private final Provider<StripePaymentProcessor> stripePaymentProcessorProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  /**
   * JwtBuilder is also a dependency of both processor factories in this package, so the view model
   * and each processor ask for one independently.
   */
  private final Provider<JwtBuilder> jwtBuilderProvider;

  /**
   * The repository's own factory in this package needs eight providers of its own, so resolving it
   * can pull in the payment and core services too.
   */
  private final Provider<LevelPaymentRepository> levelPaymentRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Typed as DataPreferencesManager, the same type the alternate billing action uses to store its
   * shown flag.
   */
  private final Provider<DataPreferencesManager> preferencesManagerProvider;

  /**
   * LevelContext is the same type that HomeOrPopNavigationAction casts to when it counts a wrap-up
   * before going home.
   */
  private final Provider<LevelContext> levelContextProvider;

  private final Provider<CoreApiService> coreApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  /**
   * Private, so instances come only from create. The parameter order here is the order get reads
   * the providers and newInstance forwards them; changing one without the others would pass the
   * wrong dependency only where two types coincide, and none do here.
   */
  private PaymentsViewModel_Factory(Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<StripePaymentProcessor> stripePaymentProcessorProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<LevelPaymentRepository> levelPaymentRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider) {
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.razorpayPaymentProcessorProvider = razorpayPaymentProcessorProvider;
    this.stripePaymentProcessorProvider = stripePaymentProcessorProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.levelPaymentRepositoryProvider = levelPaymentRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.levelContextProvider = levelContextProvider;
    this.coreApiServiceProvider = coreApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Providers are read in declaration order. An exception from any provider aborts construction
    // before the view model constructor runs.
    return newInstance(paymentProcessorProvider.get(), razorpayPaymentProcessorProvider.get(), stripePaymentProcessorProvider.get(), paymentApiServiceProvider.get(), jwtBuilderProvider.get(), levelPaymentRepositoryProvider.get(), userDataRepositoryProvider.get(), preferencesManagerProvider.get(), levelContextProvider.get(), coreApiServiceProvider.get(), newCommonApiServiceProvider.get());
  }

  /**
   * Only wraps the eleven providers without resolving them, so nothing is built until get is
   * called.
   */
  public static PaymentsViewModel_Factory create(Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<StripePaymentProcessor> stripePaymentProcessorProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<LevelPaymentRepository> levelPaymentRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider) {
    return new PaymentsViewModel_Factory(paymentProcessorProvider, razorpayPaymentProcessorProvider, stripePaymentProcessorProvider, paymentApiServiceProvider, jwtBuilderProvider, levelPaymentRepositoryProvider, userDataRepositoryProvider, preferencesManagerProvider, levelContextProvider, coreApiServiceProvider, newCommonApiServiceProvider);
  }

  /**
   * Needs no providers, so it can be called with values that are already resolved; the arguments
   * go to the PaymentsViewModel constructor unchanged and in order.
   */
  public static PaymentsViewModel newInstance(PaymentProcessor paymentProcessor, RazorpayPaymentProcessor razorpayPaymentProcessor, StripePaymentProcessor stripePaymentProcessor, PaymentApiService paymentApiService, JwtBuilder jwtBuilder, LevelPaymentRepository levelPaymentRepository, UserDataRepository userDataRepository, DataPreferencesManager preferencesManager, LevelContext levelContext, CoreApiService coreApiService, NewCommonApiService newCommonApiService) {
    return new PaymentsViewModel(paymentProcessor, razorpayPaymentProcessor, stripePaymentProcessor, paymentApiService, jwtBuilder, levelPaymentRepository, userDataRepository, preferencesManager, levelContext, coreApiService, newCommonApiService);
  }
}
