/*
 * Supplies the Retrofit-backed PostActivityService to Dagger, building a new Retrofit client on
 * every get call.
 */
package level.game.feature_post_activity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_post_activity.data.PostActivityService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PostActivityModule_ProvidesPostActivityServiceFactory implements Factory<PostActivityService> {
  private final Provider<Context> contextProvider;

  private PostActivityModule_ProvidesPostActivityServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostActivityService get() {
    // The context comes from the provider at call time and is passed straight to the static
    // builder.
    return providesPostActivityService(contextProvider.get());
  }

  public static PostActivityModule_ProvidesPostActivityServiceFactory create(Provider<Context> contextProvider) {
    return new PostActivityModule_ProvidesPostActivityServiceFactory(contextProvider);
  }

  public static PostActivityService providesPostActivityService(Context context) {
    // Builds a Retrofit client against BuildConfig.BASE_URL with a Gson converter, lets
    // RetrofitExtensionKt.addClientAndInterceptor adjust the builder using the context, then
    // creates the service interface; checkNotNullFromProvides throws NullPointerException if that
    // result were null.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(PostActivityService.class));
  }
}
