package level.game.level_core.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.WidgetApiService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesWidgetApiServiceFactory implements Factory<WidgetApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public WidgetApiService get() {
        return provideWidgetApiService();
    }

    public static WidgetApiService provideWidgetApiService() {
        // Retrofit requires a base URL ending in '/'. A new builder is made on every call, and
        // this factory caches nothing.
        WidgetApiService service = (WidgetApiService) a_2.d(new Retrofit.Builder().baseUrl("https://core-backend.api.mindapp.example/"), WidgetApiService.class, "create(...)");
        Preconditions.b(service);
        return service;
    }
}
