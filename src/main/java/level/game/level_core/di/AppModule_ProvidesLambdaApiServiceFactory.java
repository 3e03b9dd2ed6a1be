/*
 * Builds a Gson-converting Retrofit implementation of LambdaAPiService on BuildConfig.BASE_URL.
 */
package level.game.level_core.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.LambdaAPiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AppModule_ProvidesLambdaApiServiceFactory implements Factory<LambdaAPiService> {

    public static final class InstanceHolder {
    }

    @Override
    public LambdaAPiService get() {
        return provideLambdaApiService();
    }

    public static LambdaAPiService provideLambdaApiService() {
        // Uses the bare base URL, unlike the common service, which appends app/, so the endpoint
        // paths in the interface decide the full route. BASE_URL must end in a slash.
        LambdaAPiService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(LambdaAPiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
