/*
 * Builds a Gson-converting Retrofit implementation of WidgetApiService on BuildConfig.BASE_URL;
 * WidgetApiService is the service type that WidgetRepository takes.
 */
package level.game.level_core.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.WidgetApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AppModule_ProvidesWidgetApiServiceFactory implements Factory<WidgetApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public WidgetApiService get() {
        return provideWidgetApiService();
    }

    public static WidgetApiService provideWidgetApiService() {
        // The factory holds no state, and each call creates a new Retrofit, its default HTTP
        // client and a new proxy. BASE_URL must end in a slash.
        WidgetApiService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(WidgetApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
