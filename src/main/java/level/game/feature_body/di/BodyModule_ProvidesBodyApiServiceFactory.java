/*
 * Dagger factory that builds a BodyApiService from a Context provider. get fetches a Context and
 * hands it to the static createBodyApiService. That method sets up a Retrofit builder with the
 * build-config base URL and Gson conversion, and lets addClientAndInterceptor configure the
 * builder with the context. It then builds Retrofit and creates the service interface. Every get
 * call repeats the whole build, so no instance is cached here.
 */
package level.game.feature_body.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_body.data.BodyApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class BodyModule_ProvidesBodyApiServiceFactory implements Factory<BodyApiService> {
    private final Provider<Context> contextProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private BodyModule_ProvidesBodyApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BodyModule_ProvidesBodyApiServiceFactory create(Provider<Context> contextProvider) {
        return new BodyModule_ProvidesBodyApiServiceFactory(contextProvider);
    }


    /**
     * Static provider that builds the BodyApiService for the given context against a fixed base
     * URL. The result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static BodyApiService createBodyApiService(Context context) {
        // addClientAndInterceptor gets the builder before build is called, so anything it sets is
        // in place when Retrofit is built.
        BodyApiService createBodyApiService = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(BodyApiService.class);
        Preconditions.checkNotNullFromProvides(createBodyApiService);
        return createBodyApiService;
    }

    @Override
    public final BodyApiService get() {
        // A Context is taken from the provider on each call, not kept between calls.
        return createBodyApiService(contextProvider.get());
    }
}
