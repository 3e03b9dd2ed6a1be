/*
 * Builds the Retrofit ServerFailureApiService for injection. A builder with the build-time base
 * URL and a Gson converter is passed, with the Context, through addClientAndInterceptor, and the
 * builder that returns is built and asked for the interface.
 */
package level.game.feature_server_failure.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_server_failure.data.ServerFailureApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class ServerFailureModule_ProvidesServerFailureApiFactory implements Factory<ServerFailureApiService> {
  // Builds the service for the server status endpoint and checks that it is not null.
  public static ServerFailureApiService provideServerFailureApi(Context context) {
    // The base URL and converter are set before the extension runs, so the builder it receives
    // already carries them.
    ServerFailureApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(ServerFailureApiService.class);
    // checkNotNullFromProvides throws if create returned null, so a null service never reaches the
    // graph.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public ServerFailureApiService get() {
    throw new NullPointerException();
  }
}
