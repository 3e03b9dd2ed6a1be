package level.game.feature_server_failure.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_server_failure.data.ServerFailureApiService;

/**
 * The static provider builds the service from a Context alone, so callers can use it without
 * creating this factory.
 */
public final class ServerFailureModule_ProvidesServerFailureApiFactory implements Factory<ServerFailureApiService> {
  // Builds the service for the server status endpoint and checks that it is not null.
  public static ServerFailureApiService provideServerFailureApi(Context context) {
    // The base URL is a fixed literal, so pointing at another status host means changing this
    // string; the context does not supply it.
    ServerFailureApiService service = (ServerFailureApiService) a_2.d(a_2.q(context, "context",
        "https://server-status.api.backend.example/", "baseUrl(...)", context), ServerFailureApiService.class,
        "create(...)");
    Preconditions.b(service);
    return service;
  }

  @Override
  public ServerFailureApiService get() {
    throw new NullPointerException();
  }
}
