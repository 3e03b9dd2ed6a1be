/*
 * Dagger factory for WidgetRepository. It takes an API service, a response handler and the user
 * data repository from three providers and passes them to the constructor.
 */
package level.game.level_core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class WidgetRepository_Factory implements Factory<WidgetRepository> {
    private final Provider<ResponseHandler> responseHandlerProvider;
    private final Provider<UserDataRepository> userDataRepositoryProvider;
    private final Provider<WidgetApiService> widgetApiServiceProvider;

    /**
     * The parameter order (service, handler, user data) must match create and newInstance. The
     * fields are declared in a different order, so the assignments go by name.
     */
    private WidgetRepository_Factory(Provider<WidgetApiService> provider, Provider<ResponseHandler> provider2, Provider<UserDataRepository> provider3) {
        this.widgetApiServiceProvider = provider;
        this.responseHandlerProvider = provider2;
        this.userDataRepositoryProvider = provider3;
    }

    @Override
    public WidgetRepository get() {
        // Each get() asks all three providers afresh and builds a new WidgetRepository.
        return newInstance(this.widgetApiServiceProvider.get(), this.responseHandlerProvider.get(), this.userDataRepositoryProvider.get());
    }

    public static WidgetRepository_Factory create(Provider<WidgetApiService> provider, Provider<ResponseHandler> provider2, Provider<UserDataRepository> provider3) {
        return new WidgetRepository_Factory(provider, provider2, provider3);
    }

    public static WidgetRepository newInstance(WidgetApiService widgetApiService, ResponseHandler responseHandler, UserDataRepository userDataRepository) {
        return new WidgetRepository(widgetApiService, responseHandler, userDataRepository);
    }
}
