package level.game.level_core.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.LambdaAPiService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesLambdaApiServiceFactory implements Factory<LambdaAPiService> {

    public static final class InstanceHolder {
    }

    @Override
    public LambdaAPiService get() {
        return provideLambdaApiService();
    }

    public static LambdaAPiService provideLambdaApiService() {
        // Retrofit requires a base URL ending in '/'. A new builder is made on every call, and
        // this factory caches nothing.
        LambdaAPiService service = (LambdaAPiService) a_2.d(new Retrofit.Builder().baseUrl("https://content-panel.mindapp-content.example/"), LambdaAPiService.class, "create(...)");
        Preconditions.b(service);
        return service;
    }
}
