/*
 * Builds a Gson-based Retrofit implementation of RazorpaySubApiService against
 * BuildConfig.BASE_URL, the same host the other app services use.
 */
package level.game.level_core.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.data.RazorpaySubApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class AppModule_ProvidesRazorpaySubServiceFactory implements Factory<RazorpaySubApiService> {

    public static final class InstanceHolder {
    }

    @Override
    public RazorpaySubApiService get() {
        return provideRazorpaySubService();
    }

    public static RazorpaySubApiService provideRazorpaySubService() {
        // This service goes through the app's own base URL. It is separate from
        // RazorpayApiService, which the Razorpay module builds from a key, a secret and an
        // OkHttpClient instead of Retrofit.
        RazorpaySubApiService service = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(RazorpaySubApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
