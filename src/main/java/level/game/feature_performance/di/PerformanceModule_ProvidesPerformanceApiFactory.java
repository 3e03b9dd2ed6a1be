package level.game.feature_performance.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_performance.data.PerformanceAPIService;

public final class PerformanceModule_ProvidesPerformanceApiFactory implements Factory<PerformanceAPIService> {
    /**
     * Builds the service against one fixed base URL, so every call made through it goes to that
     * host. Pointing at another backend means editing this string.
     */
    public static PerformanceAPIService providePerformanceApi(Context context) {
        PerformanceAPIService service = (PerformanceAPIService) a_2.d(a_2.q(context, "context",
                "https://core-backend.api.example/", "baseUrl(...)", context), PerformanceAPIService.class,
                "create(...)");
        Preconditions.b(service);
        return service;
    }

    @Override
    public final PerformanceAPIService get() {
        throw null;
    }
}
