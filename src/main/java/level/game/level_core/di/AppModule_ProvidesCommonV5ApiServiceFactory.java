package level.game.level_core.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.CommonV5ApiService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesCommonV5ApiServiceFactory implements Factory<CommonV5ApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public CommonV5ApiService get() {
        return provideCommonV5ApiService();
    }

    public static CommonV5ApiService provideCommonV5ApiService() {
        // This base URL ends at the host root, so endpoint paths here must carry any version
        // segment themselves.
        CommonV5ApiService service = (CommonV5ApiService) a_2.d(new Retrofit.Builder().baseUrl("https://v5.api.mindapp.example/"), CommonV5ApiService.class, "create(...)");
        Preconditions.b(service);
        return service;
    }
}
