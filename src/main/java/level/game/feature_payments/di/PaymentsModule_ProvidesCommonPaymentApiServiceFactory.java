/*
 * Supplies a CommonPaymentApiService Retrofit client for Dagger from an Android Context. get
 * resolves the context provider and delegates to providesCommonPaymentApiService. That method
 * configures BuildConfig.BASE_URL and a Gson converter, lets addClientAndInterceptor add the
 * client using the context, builds, and creates the service interface.
 */
package level.game.feature_payments.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_payments.data.CommonPaymentApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PaymentsModule_ProvidesCommonPaymentApiServiceFactory implements Factory<CommonPaymentApiService> {
  private final Provider<Context> contextProvider;

  private PaymentsModule_ProvidesCommonPaymentApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonPaymentApiService get() {
    return providesCommonPaymentApiService(contextProvider.get());
  }

  public static PaymentsModule_ProvidesCommonPaymentApiServiceFactory create(Provider<Context> contextProvider) {
    return new PaymentsModule_ProvidesCommonPaymentApiServiceFactory(contextProvider);
  }

  public static CommonPaymentApiService providesCommonPaymentApiService(Context context) {
    // Every call produces its own Retrofit instance. checkNotNullFromProvides turns a null service
    // into a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(CommonPaymentApiService.class));
  }
}
