/*
 * Supplies the ProfileAPIService for injection: each get() takes a Context from the stored
 * provider and passes it to providesMySubsApi, which sets BuildConfig.BASE_URL and a Gson
 * converter on a new Retrofit builder, lets addClientAndInterceptor attach its client using that
 * context, then builds Retrofit and creates the interface. The constructor is private, so create
 * is the only way to obtain the factory.
 */
package level.game.feature_profile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_profile.data.ProfileAPIService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileModule_ProvidesMySubsApiFactory implements Factory<ProfileAPIService> {
  private final Provider<Context> contextProvider;

  private ProfileModule_ProvidesMySubsApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileAPIService get() {
    // A new Retrofit instance and service are built on every call; this factory keeps no copy of
    // them.
    return providesMySubsApi(contextProvider.get());
  }

  public static ProfileModule_ProvidesMySubsApiFactory create(Provider<Context> contextProvider) {
    return new ProfileModule_ProvidesMySubsApiFactory(contextProvider);
  }

  public static ProfileAPIService providesMySubsApi(Context context) {
    // checkNotNullFromProvides returns the service it is given and throws if it is null, so a null
    // service never reaches whoever asked for it.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(ProfileAPIService.class));
  }
}
