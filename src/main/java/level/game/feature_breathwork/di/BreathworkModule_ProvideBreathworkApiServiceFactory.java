/*
 * Supplies BreathworkApiService to Dagger. get takes a Context from the stored provider and hands
 * it to provideBreathworkApiService. That method builds a Retrofit service rooted at
 * BuildConfig.BASE_URL followed by "meditation/", using a Gson converter and whatever
 * addClientAndInterceptor attaches for that Context. Instances come only from create, because the
 * constructor is private.
 */
package level.game.feature_breathwork.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_breathwork.data.BreathworkApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class BreathworkModule_ProvideBreathworkApiServiceFactory implements Factory<BreathworkApiService> {
    private final Provider<Context> contextProvider;

    private BreathworkModule_ProvideBreathworkApiServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BreathworkModule_ProvideBreathworkApiServiceFactory create(Provider<Context> contextProvider) {
        return new BreathworkModule_ProvideBreathworkApiServiceFactory(contextProvider);
    }

    /**
     * Returns a BreathworkApiService for the meditation base URL. Preconditions.checkNotNullFromProvides is applied to
     * the result before it is returned.
     */
    public static BreathworkApiService provideBreathworkApiService(Context context) {
        // Retrofit rejects a base URL that does not end in "/", and the "meditation/" suffix meets
        // that rule. The converter is added before addClientAndInterceptor, whose returned builder
        // is then built and used to create the service.
        BreathworkApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL + "meditation/")
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(BreathworkApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public final BreathworkApiService get() {
        // Each get builds a new Retrofit instance and service; this factory keeps no cached copy.
        return provideBreathworkApiService(contextProvider.get());
    }
}
