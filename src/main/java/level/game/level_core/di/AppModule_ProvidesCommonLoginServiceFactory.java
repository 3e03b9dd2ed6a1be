package level.game.level_core.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.CommonLoginService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesCommonLoginServiceFactory implements Factory<CommonLoginService> {

    public static final class InstanceHolder {
    }

    @Override
    public CommonLoginService get() {
        return provideCommonLoginService();
    }

    public static CommonLoginService provideCommonLoginService() {
        // Retrofit requires a base URL ending in '/'. A new builder is made on every call, and
        // this factory caches nothing.
        CommonLoginService service = (CommonLoginService) a_2.d(new Retrofit.Builder().baseUrl("https://core-backend-login.api.mindapp.example/"), CommonLoginService.class, "create(...)");
        Preconditions.b(service);
        return service;
    }
}
