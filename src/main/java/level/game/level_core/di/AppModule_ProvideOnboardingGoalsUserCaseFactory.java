/*
 * Dagger factory for the StoreOnboardingTagsUseCase binding, built from a JWT builder, the login
 * service and a response handler. Factories that delegate to AppModule leave construction to the
 * module; here the static provide method builds the use case itself, so each get() yields a new
 * instance.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.CommonLoginService;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.StoreOnboardingTagsUseCase;
import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvideOnboardingGoalsUserCaseFactory implements Factory<StoreOnboardingTagsUseCase> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<CommonLoginService> commonLoginServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The constructor is private, so callers go through create and the providers are wired in one
   * place.
   */
  private AppModule_ProvideOnboardingGoalsUserCaseFactory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<CommonLoginService> commonLoginServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.commonLoginServiceProvider = commonLoginServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public StoreOnboardingTagsUseCase get() {
    // The providers are read in the order JWT builder, login service, response handler, which
    // matches the use case's constructor.
    return provideOnboardingGoalsUserCase(jwtBuilderProvider.get(), commonLoginServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppModule_ProvideOnboardingGoalsUserCaseFactory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<CommonLoginService> commonLoginServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppModule_ProvideOnboardingGoalsUserCaseFactory(jwtBuilderProvider, commonLoginServiceProvider, responseHandlerProvider);
  }

  /**
   * Public and static, so a component can call it with values it has already resolved. new never
   * yields null, so the not-null check only passes the value through.
   */
  public static StoreOnboardingTagsUseCase provideOnboardingGoalsUserCase(JwtBuilder jwtBuilder, CommonLoginService commonLoginService, ResponseHandler responseHandler) {
    return Preconditions.checkNotNullFromProvides(new StoreOnboardingTagsUseCase(jwtBuilder, commonLoginService, responseHandler));
  }
}
