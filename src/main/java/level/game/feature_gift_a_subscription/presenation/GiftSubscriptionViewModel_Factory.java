/*
 * Creates GiftSubscriptionViewModel instances from nine providers: the PaymentProcessor,
 * RazorpayPaymentProcessor and StripePaymentProcessor, the razorpayCheck function, the gift
 * repository, user data, the JWT builder, the event helper and the URL share helper. create() only
 * wraps the providers. Each resolution passes the provider values, in field declaration order, to
 * newInstance(), which calls the constructor. Every call yields a new view model, so any sharing
 * of the dependencies depends on how each provider is scoped.
 */
package level.game.feature_gift_a_subscription.presenation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import level.game.feature_gift_a_subscription.domain.GiftRepo;
import level.game.feature_payments.data.RazorpayPaymentProcessor;
import level.game.feature_payments.data.StripePaymentProcessor;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;

/**
 * Dagger factory for GiftSubscriptionViewModel; get() is the provider entry point. razorpayCheck
 * is the suspend () -> Boolean from GiftModule_ProvidesRazorpayCheckFactory.
 */
public final class GiftSubscriptionViewModel_Factory implements Factory<GiftSubscriptionViewModel> {
  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * The provider yields the function object itself; this factory never invokes it and only passes
   * it on to the constructor.
   */
  private final Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> razorpayCheckProvider;

  private final Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider;

  private final Provider<StripePaymentProcessor> stripePaymentProcessorProvider;

  private final Provider<GiftRepo> giftRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  /**
   * Private, so instances come only through create(); the providers are stored as given, in the
   * same order as the constructor parameters.
   */
  private GiftSubscriptionViewModel_Factory(Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> razorpayCheckProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<StripePaymentProcessor> stripePaymentProcessorProvider,
      Provider<GiftRepo> giftRepoProvider, Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider, Provider<UrlShareHelper> urlShareHelperProvider) {
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.razorpayCheckProvider = razorpayCheckProvider;
    this.razorpayPaymentProcessorProvider = razorpayPaymentProcessorProvider;
    this.stripePaymentProcessorProvider = stripePaymentProcessorProvider;
    this.giftRepoProvider = giftRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
  }

  @Override
  public GiftSubscriptionViewModel get() {
    // Resolution order follows this argument list, so if any provider throws, the providers after
    // it are not called and no view model is created.
    return newInstance(paymentProcessorProvider.get(), userDataRepositoryProvider.get(),
        razorpayCheckProvider.get(), razorpayPaymentProcessorProvider.get(),
        stripePaymentProcessorProvider.get(), giftRepoProvider.get(), jwtBuilderProvider.get(),
        eventHelperProvider.get(), urlShareHelperProvider.get());
  }

  /**
   * Does no resolution; each provider is first used when get() is called on the returned factory.
   */
  public static GiftSubscriptionViewModel_Factory create(
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> razorpayCheckProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<StripePaymentProcessor> stripePaymentProcessorProvider,
      Provider<GiftRepo> giftRepoProvider, Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider, Provider<UrlShareHelper> urlShareHelperProvider) {
    return new GiftSubscriptionViewModel_Factory(paymentProcessorProvider, userDataRepositoryProvider,
        razorpayCheckProvider, razorpayPaymentProcessorProvider, stripePaymentProcessorProvider,
        giftRepoProvider, jwtBuilderProvider, eventHelperProvider, urlShareHelperProvider);
  }

  /**
   * Builds a view model straight from already-resolved values, skipping the providers; each value
   * is passed through unchanged in constructor order.
   */
  public static GiftSubscriptionViewModel newInstance(PaymentProcessor paymentProcessor,
      UserDataRepository userDataRepository,
      Function1<? super Continuation<? super Boolean>, ? extends Object> razorpayCheck,
      RazorpayPaymentProcessor razorpayPaymentProcessor,
      StripePaymentProcessor stripePaymentProcessor, GiftRepo giftRepo, JwtBuilder jwtBuilder,
      EventHelper eventHelper, UrlShareHelper urlShareHelper) {
    return new GiftSubscriptionViewModel(paymentProcessor, userDataRepository, razorpayCheck,
        razorpayPaymentProcessor, stripePaymentProcessor, giftRepo, jwtBuilder, eventHelper,
        urlShareHelper);
  }
}
