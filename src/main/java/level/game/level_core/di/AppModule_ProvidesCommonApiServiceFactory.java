package level.game.level_core.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.CommonApiService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesCommonApiServiceFactory implements Factory<CommonApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public CommonApiService get() {
        return provideCommonApiService();
    }

    public static CommonApiService provideCommonApiService() {
        // Retrofit requires a base URL ending in '/', and relative endpoint paths resolve against
        // it.
        CommonApiService service = (CommonApiService) a_2.d(new Retrofit.Builder().baseUrl("https://v5.api.mindapp.example/app/"), CommonApiService.class, "create(...)");
        Preconditions.b(service);
        return service;
    }
}
