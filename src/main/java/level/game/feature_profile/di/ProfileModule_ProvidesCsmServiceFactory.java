package level.game.feature_profile.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_profile.data.CsmAPiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class ProfileModule_ProvidesCsmServiceFactory implements Factory<CsmAPiService> {
    private final Provider<Context> contextProvider;

    private ProfileModule_ProvidesCsmServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProfileModule_ProvidesCsmServiceFactory create(Provider<Context> contextProvider) {
        return new ProfileModule_ProvidesCsmServiceFactory(contextProvider);
    }

  @Override
  public final CsmAPiService get() {
        return provideCsmService(contextProvider.get());
    }

  /**
   * Builds the support service from the given context, on BuildConfig.BASE_URL like every other
   * service: the build has no separate support base URL.
   */
  public static CsmAPiService provideCsmService(Context context) {
    // Builds the service for its base URL
    CsmAPiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(CsmAPiService.class);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
