package level.game.feature_coaches.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_coaches.data.CoachApiService;

public final class CoachModule_ProvidesCoachApiServiceFactory implements Factory<CoachApiService> {
    /**
     * Returns a CoachApiService for the core backend base URL. This follows the breathwork
     * provider's pattern and passes the result through Preconditions.b before returning it.
     */
    public static CoachApiService providesCoachApiService(Context context) {
        CoachApiService service = (CoachApiService) a_2.d(a_2.q(context, "context",
                "https://core-backend-mind.api.app.example/", "baseUrl(...)", context), CoachApiService.class,
                "create(...)");
        Preconditions.b(service);
        return service;
    }

    @Override
    public final Object get() {
        throw null;
    }
}
