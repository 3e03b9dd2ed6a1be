/*
 * Dagger factory for the MySubscriptionApiService Retrofit interface. get takes a Context from its
 * provider and passes it to providesMySubsApi. That method builds a Retrofit instance on
 * BuildConfig.BASE_URL with a Gson converter, lets addClientAndInterceptor attach an HTTP client
 * using the context, and then creates the service proxy.
 */
package level.game.feature_my_subscription.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_my_subscription.data.MySubscriptionApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MySubscriptionModule_ProvidesMySubsApiFactory implements Factory<MySubscriptionApiService> {
  private final Provider<Context> contextProvider;

  private MySubscriptionModule_ProvidesMySubsApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MySubscriptionApiService get() {
    return providesMySubsApi(contextProvider.get());
  }

  public static MySubscriptionModule_ProvidesMySubsApiFactory create(Provider<Context> contextProvider) {
    return new MySubscriptionModule_ProvidesMySubsApiFactory(contextProvider);
  }

  public static MySubscriptionApiService providesMySubsApi(Context context) {
    // A new Retrofit instance and service proxy are built on every call, and
    // checkNotNullFromProvides throws if the result is null.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(MySubscriptionApiService.class));
  }
}
