package level.game.feature_sleep.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_sleep.data.SleepApiService;

/**
 * Dagger factory for SleepApiService; provideSleepApiService builds a new service on each call.
 */
public final class SleepModule_ProvidesSleepApiServiceFactory implements Factory<SleepApiService> {
    @Override
    public SleepApiService get() {
        throw null;
    }

    // Creates the API service bound to the sleep backend base URL.
    public static SleepApiService provideSleepApiService(Context context) {
        // The cast throws ClassCastException if the built object is not a SleepApiService, so a
        // wrong class argument fails here.
        SleepApiService service = (SleepApiService) a_2.d(a_2.q(context, "context",
                "https://backend-sleep.api.app.example/", "baseUrl(...)", context), SleepApiService.class,
                "create(...)");
        Preconditions.b(service);
        return service;
    }
}
