package level.game.feature_today;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_today.data.TodayApiService;

/**
 * Dagger factory for the Today API service. The static method takes the context directly, so it
 * can be called without a provider.
 */
public final class TodayModule_ProvidesTodayApiServiceFactory implements Factory<TodayApiService> {
  @Override
  public TodayApiService get() {
    throw null;
  }

  // Builds the Today API service against its base URL and checks the result is not null.
  public static TodayApiService provideTodayApiService(Context context) {
    // The cast assumes the created object implements TodayApiService; any other type fails here
    // with ClassCastException.
    TodayApiService service = (TodayApiService) a_2.d(a_2.q(context, "context",
        "https://backend.example/", "baseUrl(...)", context), TodayApiService.class,
        "create(...)");
    Preconditions.b(service);
    return service;
  }
}
