package level.game.feature_breathwork.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_breathwork.data.BreathworkApiService;

public final class BreathworkModule_ProvideBreathworkApiServiceFactory implements Factory<BreathworkApiService> {
    /**
     * Returns a BreathworkApiService for the meditation base URL. Preconditions.b is applied to
     * the result before it is returned.
     */
    public static BreathworkApiService provideBreathworkApiService(Context context) {
        BreathworkApiService service = (BreathworkApiService) a_2.d(a_2.q(context, "context",
                "https://v5.api.app.example/meditation/", "baseUrl(...)", context), BreathworkApiService.class,
                "create(...)");
        Preconditions.b(service);
        return service;
    }

    @Override
    public final Object get() {
        throw null;
    }
}
