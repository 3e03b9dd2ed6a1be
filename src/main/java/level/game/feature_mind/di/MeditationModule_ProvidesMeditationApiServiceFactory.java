/*
 * Supplies MeditationApiService for Dagger by building a Retrofit client on each request. get
 * reads the Context provider and passes the Context to providesMeditationApiService. That method
 * sets BuildConfig.BASE_URL as the base URL, adds a Gson converter, lets
 * RetrofitExtensionKt.addClientAndInterceptor attach a client configured with that Context, then
 * builds Retrofit and creates the service.
 */
package level.game.feature_mind.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_mind.data.MeditationApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MeditationModule_ProvidesMeditationApiServiceFactory implements Factory<MeditationApiService> {
  private final Provider<Context> contextProvider;

  private MeditationModule_ProvidesMeditationApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MeditationApiService get() {
    // Each call builds a new Retrofit instance and service; nothing is cached here.
    return providesMeditationApiService(contextProvider.get());
  }

  public static MeditationModule_ProvidesMeditationApiServiceFactory create(Provider<Context> contextProvider) {
    return new MeditationModule_ProvidesMeditationApiServiceFactory(contextProvider);
  }

  public static MeditationApiService providesMeditationApiService(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the chain yields null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(MeditationApiService.class));
  }
}
