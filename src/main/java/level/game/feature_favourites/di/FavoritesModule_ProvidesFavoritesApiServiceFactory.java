/*
 * Supplies the favourites API service to Dagger from a Context provider. get() takes a Context and
 * passes it to provideFavoritesApiService. That method adds a Gson converter to a Retrofit
 * builder, hands the builder and the context to addClientAndInterceptor, then builds Retrofit and
 * asks it for a FavoritesApiService implementation.
 */
package level.game.feature_favourites.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_favourites.data.FavoritesApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class FavoritesModule_ProvidesFavoritesApiServiceFactory implements Factory<FavoritesApiService> {
    private final Provider<Context> contextProvider;

    private FavoritesModule_ProvidesFavoritesApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FavoritesModule_ProvidesFavoritesApiServiceFactory create(Provider<Context> contextProvider) {
        return new FavoritesModule_ProvidesFavoritesApiServiceFactory(contextProvider);
    }

  /**
   * Builds the API service against the base URL setting. The result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FavoritesApiService provideFavoritesApiService(Context context) {
    // The steps run in a fixed order: the Gson converter is added before the builder reaches
    // addClientAndInterceptor, and build() runs on whatever builder that call returns.
    // Retrofit.create then returns an implementation of the service interface.
    FavoritesApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(FavoritesApiService.class);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public FavoritesApiService get() {
        // Every call rebuilds Retrofit from scratch, so two get() calls produce two separate
        // service objects.
        return provideFavoritesApiService(contextProvider.get());
    }
}
