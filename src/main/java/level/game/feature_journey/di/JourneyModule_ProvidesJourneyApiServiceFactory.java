package level.game.feature_journey.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_journey.data.JourneyApiService;

/**
 * Dagger factory for the journey API service; the static provider fixes the base URL, so every
 * service it returns targets the same backend host.
 */
public final class JourneyModule_ProvidesJourneyApiServiceFactory implements Factory<JourneyApiService> {
  // Creates the API service against the backend base URL.
  public static JourneyApiService provideJourneyApiService(Context context) {
    JourneyApiService service = (JourneyApiService) a_2.d(a_2.q(context, "context",
        "https://backend.app.example/", "baseUrl(...)", context), JourneyApiService.class,
        "create(...)");
    Preconditions.b(service);
    return service;
  }

  @Override
  public JourneyApiService get() {
    throw null;
  }
}
