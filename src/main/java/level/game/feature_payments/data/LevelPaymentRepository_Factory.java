/*
 * Supplies LevelPaymentRepository instances for Dagger from eight providers: payment APIs,
 * response handling, revenue mapping, user data, common and today services, and a payment
 * processor. create stores the providers. get resolves all eight on each call and passes them to
 * newInstance, which forwards them unchanged and in the same order to the repository constructor.
 * The fields are declared in a different order from the arguments, so the constructor assigns each
 * position to its field by name.
 */
package level.game.feature_payments.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.CommonTodayService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.RevenueMapper;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.networking.ResponseHandler;

public final class LevelPaymentRepository_Factory implements Factory<LevelPaymentRepository> {
    private final Provider<CommonTodayService> todayServiceProvider;
    private final Provider<NewCommonApiService> newCommonApiServiceProvider;
    private final Provider<NewCommonPaymentApiService> newCommonPaymentApiServiceProvider;
    private final Provider<PaymentApiService> paymentApiServiceProvider;
    private final Provider<PaymentProcessor> paymentProcessorProvider;
    private final Provider<ResponseHandler> responseHandlerProvider;
    private final Provider<RevenueMapper> revenueMapperProvider;
    /**
     * Holds the UserDataRepository provider; the field name differs from the type it supplies.
     */
    private final Provider<UserDataRepository> userDataPreferencesProvider;

    /**
     * Positions are fixed: payment API, response handler, revenue mapper, user data, common API,
     * today service, new common payment API, payment processor. Every provider has a distinct
     * type, so passing two of them in swapped order fails to compile rather than wiring the wrong
     * dependency.
     */
    private LevelPaymentRepository_Factory(Provider<PaymentApiService> provider, Provider<ResponseHandler> provider2, Provider<RevenueMapper> provider3, Provider<UserDataRepository> provider4, Provider<NewCommonApiService> provider5, Provider<CommonTodayService> provider6, Provider<NewCommonPaymentApiService> provider7, Provider<PaymentProcessor> provider8) {
        this.paymentApiServiceProvider = provider;
        this.responseHandlerProvider = provider2;
        this.revenueMapperProvider = provider3;
        this.userDataPreferencesProvider = provider4;
        this.newCommonApiServiceProvider = provider5;
        this.todayServiceProvider = provider6;
        this.newCommonPaymentApiServiceProvider = provider7;
        this.paymentProcessorProvider = provider8;
    }

    /**
     * Takes the same eight providers in the same order as the private constructor and only wraps
     * them; nothing is resolved until get is called.
     */
    public static LevelPaymentRepository_Factory create(Provider<PaymentApiService> provider, Provider<ResponseHandler> provider2, Provider<RevenueMapper> provider3, Provider<UserDataRepository> provider4, Provider<NewCommonApiService> provider5, Provider<CommonTodayService> provider6, Provider<NewCommonPaymentApiService> provider7, Provider<PaymentProcessor> provider8) {
        return new LevelPaymentRepository_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static LevelPaymentRepository newInstance(PaymentApiService paymentApiService, ResponseHandler responseHandler, RevenueMapper revenueMapper, UserDataRepository userDataRepository, NewCommonApiService newCommonApiService, CommonTodayService commonTodayService, NewCommonPaymentApiService newCommonPaymentApiService, PaymentProcessor paymentProcessor) {
        return new LevelPaymentRepository(paymentApiService, responseHandler, revenueMapper, userDataRepository, newCommonApiService, commonTodayService, newCommonPaymentApiService, paymentProcessor);
    }

    @Override
    public LevelPaymentRepository get() {
        // Each provider is asked exactly once per get call, in newInstance's parameter order. If
        // any provider throws, no repository is built and the exception reaches the caller.
        return newInstance(this.paymentApiServiceProvider.get(), this.responseHandlerProvider.get(), this.revenueMapperProvider.get(), this.userDataPreferencesProvider.get(), this.newCommonApiServiceProvider.get(), this.todayServiceProvider.get(), this.newCommonPaymentApiServiceProvider.get(), this.paymentProcessorProvider.get());
    }
}
