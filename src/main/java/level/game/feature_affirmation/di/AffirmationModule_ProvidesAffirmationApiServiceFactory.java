package level.game.feature_affirmation.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_affirmation.data.AffirmationApiService;

/**
 * Dagger factory for the AffirmationApiService binding; createApiService holds the provides body.
 */
public final class AffirmationModule_ProvidesAffirmationApiServiceFactory implements Factory<AffirmationApiService> {
  /**
   * Builds a new service on every call; this method keeps no cached instance.
   */
  public static AffirmationApiService createApiService(Context context) {
    // Builds the client for the base URL and creates the service from it
    AffirmationApiService service = (AffirmationApiService) a_2.d(a_2.q(context, "context",
        "https://core-backend-misc.api.example/", "baseUrl(...)", context),
        AffirmationApiService.class, "create(...)");
    // Dagger rejects a null result here with a NullPointerException, so callers never receive
    // null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public final AffirmationApiService get() {
    throw null;
  }
}
