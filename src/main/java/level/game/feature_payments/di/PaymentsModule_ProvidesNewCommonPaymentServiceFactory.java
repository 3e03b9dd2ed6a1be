package level.game.feature_payments.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_payments.data.NewCommonPaymentApiService;

/**
 * Clients are built through the static method below, which takes the Context explicitly.
 */
public final class PaymentsModule_ProvidesNewCommonPaymentServiceFactory implements Factory<NewCommonPaymentApiService> {
    @Override
    public final NewCommonPaymentApiService get() {
        throw null;
    }

    // Builds the service client against the common payment backend.
    public static NewCommonPaymentApiService createNewCommonPaymentService(Context context) {
        // The cast pins the created client to NewCommonPaymentApiService. Any other type throws
        // ClassCastException here.
        NewCommonPaymentApiService createNewCommonPaymentService = (NewCommonPaymentApiService) a_2.d(a_2.q(context, "context",
                "https://api.backend.example/", "baseUrl(...)", context),
                NewCommonPaymentApiService.class, "create(...)");
        Preconditions.b(createNewCommonPaymentService);
        return createNewCommonPaymentService;
    }
}
