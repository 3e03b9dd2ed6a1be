/*
 * Supplies ProfileNewApiService for injection: get() takes a Context from the stored provider and
 * passes it to provideProfileApi, which sets BuildConfig.BASE_URL and Gson conversion on a
 * Retrofit builder, hands the builder and context to addClientAndInterceptor, then builds it and
 * creates the interface. create is the only way to get a factory, as the constructor is private.
 */
package level.game.feature_profile.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_profile.data.ProfileNewApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class ProfileModule_ProvidesProfileApiFactory implements Factory<ProfileNewApiService> {
    private final Provider<Context> contextProvider;

    private ProfileModule_ProvidesProfileApiFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProfileModule_ProvidesProfileApiFactory create(Provider<Context> contextProvider) {
        return new ProfileModule_ProvidesProfileApiFactory(contextProvider);
    }

  @Override
  public final ProfileNewApiService get() {
        // Nothing is cached, so each call reads the context again and builds a separate Retrofit
        // instance.
        return provideProfileApi(contextProvider.get());
    }

  /**
   * Built the same way as the support service; only the base URL and target interface differ.
   */
  public static ProfileNewApiService provideProfileApi(Context context) {
    // Builds the service for its base URL
    ProfileNewApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(ProfileNewApiService.class);
    // The returned value is ignored; the call is here only so that a null service throws rather
    // than being returned.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
