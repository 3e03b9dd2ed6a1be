package level.game.feature_favourites.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_favourites.data.FavoritesApiService;

public final class FavoritesModule_ProvidesFavoritesApiServiceFactory implements Factory<FavoritesApiService> {
  /**
   * Builds the API service against a fixed base URL. The result is cast to FavoritesApiService and
   * passed through Preconditions.b before it is returned.
   */
  public static FavoritesApiService provideFavoritesApiService(Context context) {
    FavoritesApiService service = (FavoritesApiService) a_2.d(a_2.q(context, "context",
        "https://core-backend-misc.api.example/", "baseUrl(...)", context), FavoritesApiService.class,
        "create(...)");
    Preconditions.b(service);
    return service;
  }

  @Override
  public FavoritesApiService get() {
    throw null;
  }
}
