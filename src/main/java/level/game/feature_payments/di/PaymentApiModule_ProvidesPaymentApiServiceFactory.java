/*
 * Supplies a Retrofit-backed PaymentApiService for Dagger from an Android Context. get resolves
 * the context and calls providesPaymentApiService. That method sets BuildConfig.BASE_URL and a
 * Gson converter on a new builder, lets addClientAndInterceptor attach its client using the
 * context, builds the Retrofit instance and creates the service interface from it.
 */
package level.game.feature_payments.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_payments.data.PaymentApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PaymentApiModule_ProvidesPaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final Provider<Context> contextProvider;

  private PaymentApiModule_ProvidesPaymentApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentApiService get() {
    return providesPaymentApiService(contextProvider.get());
  }

  public static PaymentApiModule_ProvidesPaymentApiServiceFactory create(Provider<Context> contextProvider) {
    return new PaymentApiModule_ProvidesPaymentApiServiceFactory(contextProvider);
  }

  public static PaymentApiService providesPaymentApiService(Context context) {
    // A new Retrofit instance is built on every call. checkNotNullFromProvides throws
    // NullPointerException on a null result, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(PaymentApiService.class));
  }
}
