/*
 * Dagger factory that builds a MySubscriptionRepo from eight injected dependencies. create wraps
 * the eight providers once. Each call to get then pulls one value from every provider and hands
 * them to newInstance, which calls the repository constructor directly. Nothing is cached here, so
 * every get builds a new repository.
 */
package level.game.feature_my_subscription.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.CommonApiService;
import level.game.level_core.data.CommonTodayService;
import level.game.level_core.data.CommonV5ApiService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.RazorpaySubApiService;
import level.game.level_core.data.RevenueMapper;
import level.game.level_core.networking.ResponseHandler;

public final class MySubscriptionRepo_Factory implements Factory<MySubscriptionRepo> {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor's assignments decide which provider feeds which repository argument.
     */
    private final Provider<CommonApiService> commonApiServiceProvider;
    private final Provider<RazorpaySubApiService> razorpayApiServiceProvider;
    private final Provider<MySubscriptionApiService> mySubscriptionApiServiceProvider;
    private final Provider<NewCommonApiService> newCommonApiServiceProvider;
    private final Provider<CommonV5ApiService> commonV5ApiServiceProvider;
    private final Provider<ResponseHandler> responseHandlerProvider;
    private final Provider<RevenueMapper> revenueMapperProvider;
    private final Provider<CommonTodayService> todayServiceProvider;

    /**
     * Private, so instances come only from create. The parameter order matches the order the
     * repository constructor expects, from the subscription API service through to the today
     * service.
     */
    private MySubscriptionRepo_Factory(Provider<MySubscriptionApiService> provider, Provider<ResponseHandler> provider2, Provider<CommonApiService> provider3, Provider<NewCommonApiService> provider4, Provider<CommonV5ApiService> provider5, Provider<RazorpaySubApiService> provider6, Provider<RevenueMapper> provider7, Provider<CommonTodayService> provider8) {
        this.mySubscriptionApiServiceProvider = provider;
        this.responseHandlerProvider = provider2;
        this.commonApiServiceProvider = provider3;
        this.newCommonApiServiceProvider = provider4;
        this.commonV5ApiServiceProvider = provider5;
        this.razorpayApiServiceProvider = provider6;
        this.revenueMapperProvider = provider7;
        this.todayServiceProvider = provider8;
    }

    /**
     * All eight provider types differ and Provider is invariant, so passing the providers out of
     * position fails to compile rather than wiring the wrong dependency.
     */
    public static MySubscriptionRepo_Factory create(Provider<MySubscriptionApiService> provider, Provider<ResponseHandler> provider2, Provider<CommonApiService> provider3, Provider<NewCommonApiService> provider4, Provider<CommonV5ApiService> provider5, Provider<RazorpaySubApiService> provider6, Provider<RevenueMapper> provider7, Provider<CommonTodayService> provider8) {
        MySubscriptionRepo_Factory mySubscriptionRepo_Factory = new MySubscriptionRepo_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
        return mySubscriptionRepo_Factory;
    }

    /**
     * Static entry for callers that already hold the dependencies. It bypasses the providers and
     * adds no checks of its own.
     */
    public static MySubscriptionRepo newInstance(MySubscriptionApiService mySubscriptionApiService, ResponseHandler responseHandler, CommonApiService commonApiService, NewCommonApiService newCommonApiService, CommonV5ApiService commonV5ApiService, RazorpaySubApiService razorpaySubApiService, RevenueMapper revenueMapper, CommonTodayService commonTodayService) {
        MySubscriptionRepo mySubscriptionRepo = new MySubscriptionRepo(mySubscriptionApiService, responseHandler, commonApiService, newCommonApiService, commonV5ApiService, razorpaySubApiService, revenueMapper, commonTodayService);
        return mySubscriptionRepo;
    }

    @Override
    public MySubscriptionRepo get() {
        // Every provider's get runs on each call, in constructor-parameter order, so any work done
        // while providing happens in that order too.
        return newInstance(this.mySubscriptionApiServiceProvider.get(), this.responseHandlerProvider.get(), this.commonApiServiceProvider.get(), this.newCommonApiServiceProvider.get(), this.commonV5ApiServiceProvider.get(), this.razorpayApiServiceProvider.get(), this.revenueMapperProvider.get(), this.todayServiceProvider.get());
    }
}
