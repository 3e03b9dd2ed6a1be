/*
 * Supplies the NewCommonPaymentApiService Retrofit client for Dagger from an Android Context.
 * create wraps the context provider. get resolves it on each call and hands it to
 * createNewCommonPaymentService, which builds Retrofit with BuildConfig.BASE_URL and a Gson
 * converter after addClientAndInterceptor has configured the builder with that context.
 */
package level.game.feature_payments.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_payments.data.NewCommonPaymentApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class PaymentsModule_ProvidesNewCommonPaymentServiceFactory implements Factory<NewCommonPaymentApiService> {
    private final Provider<Context> contextProvider;

    private PaymentsModule_ProvidesNewCommonPaymentServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PaymentsModule_ProvidesNewCommonPaymentServiceFactory create(Provider<Context> contextProvider) {
        return new PaymentsModule_ProvidesNewCommonPaymentServiceFactory(contextProvider);
    }

    @Override
    public final NewCommonPaymentApiService get() {
        return createNewCommonPaymentService(contextProvider.get());
    }

    // Builds the service client against the common payment backend.
    public static NewCommonPaymentApiService createNewCommonPaymentService(Context context) {
        // This is the same builder setup as the other payment service factories in this package,
        // so all these clients share one base URL and converter.
        NewCommonPaymentApiService createNewCommonPaymentService = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(NewCommonPaymentApiService.class);
        // The return value of the check is ignored. The check throws NullPointerException on null,
        // so reaching the next line means the service is non-null.
        Preconditions.checkNotNullFromProvides(createNewCommonPaymentService);
        return createNewCommonPaymentService;
    }
}
