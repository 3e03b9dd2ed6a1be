/*
 * Builds the ApplyCouponService Retrofit client for Dagger from an Android Context. get resolves
 * the context and calls providesApplyCouponService. That method sets BuildConfig.BASE_URL and a
 * Gson converter, hands the builder and context to addClientAndInterceptor, then builds Retrofit
 * and creates the interface.
 */
package level.game.feature_payments.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_payments.data.ApplyCouponService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PaymentsModule_ProvidesApplyCouponServiceFactory implements Factory<ApplyCouponService> {
  private final Provider<Context> contextProvider;

  private PaymentsModule_ProvidesApplyCouponServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplyCouponService get() {
    return providesApplyCouponService(contextProvider.get());
  }

  public static PaymentsModule_ProvidesApplyCouponServiceFactory create(Provider<Context> contextProvider) {
    return new PaymentsModule_ProvidesApplyCouponServiceFactory(contextProvider);
  }

  public static ApplyCouponService providesApplyCouponService(Context context) {
    // A new Retrofit instance is built on every call. A null result from create is rejected by
    // checkNotNullFromProvides with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(ApplyCouponService.class));
  }
}
