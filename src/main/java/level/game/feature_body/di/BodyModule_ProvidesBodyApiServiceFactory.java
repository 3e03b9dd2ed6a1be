package level.game.feature_body.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_body.data.BodyApiService;

public final class BodyModule_ProvidesBodyApiServiceFactory implements Factory<BodyApiService> {

    /**
     * Static provider that builds the BodyApiService for the given context against a fixed base
     * URL. The result goes through Preconditions.b before it is returned.
     */
    public static BodyApiService createBodyApiService(Context context) {
        BodyApiService createBodyApiService = (BodyApiService) a_2.d(a_2.q(context, "context", "https://core-backend-sleep.api.example/", "baseUrl(...)", context), BodyApiService.class, "create(...)");
        Preconditions.b(createBodyApiService);
        return createBodyApiService;
    }

    @Override
    public final BodyApiService get() {
        throw null;
    }
}
