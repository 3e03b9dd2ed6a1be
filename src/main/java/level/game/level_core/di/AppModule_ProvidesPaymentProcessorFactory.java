/*
 * Dagger factory that constructs PaymentProcessor from a Context, the user data repository and a
 * Razorpay client wrapper. It supplies the remaining constructor arguments itself: a coroutine
 * scope on the IO dispatcher and two empty string lists. None of these three come from the graph.
 */
package level.game.level_core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.RazorpayClientWrapper;
import level.game.level_core.data.UserDataRepository;

public final class AppModule_ProvidesPaymentProcessorFactory implements Factory<PaymentProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<RazorpayClientWrapper> razorpayClientProvider;

  private AppModule_ProvidesPaymentProcessorFactory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<RazorpayClientWrapper> razorpayClientProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.razorpayClientProvider = razorpayClientProvider;
  }

  @Override
  public PaymentProcessor get() {
    return providesPaymentProcessor(contextProvider.get(), userDataRepositoryProvider.get(), razorpayClientProvider.get());
  }

  public static AppModule_ProvidesPaymentProcessorFactory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<RazorpayClientWrapper> razorpayClientProvider) {
    return new AppModule_ProvidesPaymentProcessorFactory(contextProvider, userDataRepositoryProvider, razorpayClientProvider);
  }

  public static PaymentProcessor providesPaymentProcessor(Context context, UserDataRepository userDataRepository, RazorpayClientWrapper razorpayClient) {
    // CoroutineScope(...) adds a fresh Job because Dispatchers.IO carries none. Every processor
    // built here therefore gets an independent scope, and cancelling one affects no other
    // instance. Collections.emptyList() returns an immutable list, so these two lists cannot be
    // added to.
    return Preconditions.checkNotNullFromProvides(new PaymentProcessor(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Collections.<String>emptyList(), Collections.<String>emptyList(), userDataRepository, razorpayClient));
  }
}
