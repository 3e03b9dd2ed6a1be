/*
 * Creates a Gson-backed Retrofit implementation of CommonLoginService against
 * BuildConfig.BASE_URL.
 */
package level.game.level_core.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.CommonLoginService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AppModule_ProvidesCommonLoginServiceFactory implements Factory<CommonLoginService> {

    public static final class InstanceHolder {
    }

    @Override
    public CommonLoginService get() {
        return provideCommonLoginService();
    }

    public static CommonLoginService provideCommonLoginService() {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so BASE_URL must end in
        // one. Neither the Retrofit nor the proxy is cached, and each call builds both anew.
        CommonLoginService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(CommonLoginService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
