package level.game.level_core.di;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.RazorpaySubApiService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRazorpaySubServiceFactory implements Factory<RazorpaySubApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public RazorpaySubApiService get() {
        return provideRazorpaySubService();
    }

    public static RazorpaySubApiService provideRazorpaySubService() {
        // Retrofit requires a base URL ending in '/'. A new builder is made on every call, and
        // this factory caches nothing.
        RazorpaySubApiService service = (RazorpaySubApiService) a_2.d(new Retrofit.Builder().baseUrl("https://rzpwebhook.mindapp.example/"), RazorpaySubApiService.class, "create(...)");
        Preconditions.b(service);
        return service;
    }
}
