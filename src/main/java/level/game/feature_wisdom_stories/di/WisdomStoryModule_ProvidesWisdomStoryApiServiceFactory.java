/*
 * Supplies the wisdom stories API service. get fetches a Context from the stored provider and
 * passes it to providesWisdomStoryApiService, which sets up a Retrofit builder with the shared
 * base URL and a Gson converter, hands the builder and context to addClientAndInterceptor, then
 * builds it and creates the WisdomStoriesApiService instance.
 */
package level.game.feature_wisdom_stories.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_wisdom_stories.data.WisdomStoriesApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WisdomStoryModule_ProvidesWisdomStoryApiServiceFactory implements Factory<WisdomStoriesApiService> {
  private final Provider<Context> contextProvider;

  private WisdomStoryModule_ProvidesWisdomStoryApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WisdomStoriesApiService get() {
    return providesWisdomStoryApiService(contextProvider.get());
  }

  public static WisdomStoryModule_ProvidesWisdomStoryApiServiceFactory create(Provider<Context> contextProvider) {
    return new WisdomStoryModule_ProvidesWisdomStoryApiServiceFactory(contextProvider);
  }

  public static WisdomStoriesApiService providesWisdomStoryApiService(Context context) {
    // Each call builds a new Retrofit instance. A null from the chain throws NullPointerException
    // instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(WisdomStoriesApiService.class));
  }
}
