/*
 * Builds a Retrofit proxy for CommonApiService rooted at the configured base URL plus the app/
 * path, with Gson converting bodies.
 */
package level.game.level_core.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.CommonApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AppModule_ProvidesCommonApiServiceFactory implements Factory<CommonApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public CommonApiService get() {
        return provideCommonApiService();
    }

    public static CommonApiService provideCommonApiService() {
        // Retrofit requires the base URL's path to end in a slash. The trailing slash of app/
        // makes relative endpoint paths resolve under app/ instead of replacing it. Each call
        // builds a new Retrofit and a new proxy.
        CommonApiService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL + "app/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(CommonApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
