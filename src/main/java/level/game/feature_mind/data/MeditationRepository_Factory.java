/*
 * Builds MeditationRepository instances for Dagger from four providers. create stores the
 * providers, and each get call reads every provider once, in the order of the repository
 * constructor's parameters, and hands the four values to newInstance, which calls that
 * constructor. The factory keeps no instance of its own, so whether two get calls share
 * dependencies depends only on what the providers return. newInstance can also be called directly
 * with ready-built dependencies, bypassing the providers.
 */
package level.game.feature_mind.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.CoreApiService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.networking.ResponseHandler;

public final class MeditationRepository_Factory implements Factory<MeditationRepository> {

   private final Provider<MeditationApiService> apiServiceProvider;
   private final Provider<ResponseHandler> responseHandlerProvider;
   private final Provider<NewCommonApiService> newCommonApiServiceProvider;
   /**
    * Despite its name this supplies a CoreApiService, which fills the repository's fourth
    * parameter.
    */
   private final Provider<CoreApiService> commonApiServiceProvider;

   /**
    * Private, so create is the only way to obtain a factory.
    */
   private MeditationRepository_Factory(
           Provider<MeditationApiService> apiServiceProvider,
           Provider<ResponseHandler> responseHandlerProvider,
           Provider<NewCommonApiService> newCommonApiServiceProvider,
           Provider<CoreApiService> commonApiServiceProvider) {
      this.apiServiceProvider = apiServiceProvider;
      this.responseHandlerProvider = responseHandlerProvider;
      this.newCommonApiServiceProvider = newCommonApiServiceProvider;
      this.commonApiServiceProvider = commonApiServiceProvider;
   }

   @Override
   public MeditationRepository get() {
      // Each call builds a new repository; no result is cached here.
      return newInstance(
              apiServiceProvider.get(),
              responseHandlerProvider.get(),
              newCommonApiServiceProvider.get(),
              commonApiServiceProvider.get());
   }

   public static MeditationRepository_Factory create(
           Provider<MeditationApiService> apiServiceProvider,
           Provider<ResponseHandler> responseHandlerProvider,
           Provider<NewCommonApiService> newCommonApiServiceProvider,
           Provider<CoreApiService> commonApiServiceProvider) {
      return new MeditationRepository_Factory(
              apiServiceProvider, responseHandlerProvider, newCommonApiServiceProvider, commonApiServiceProvider);
   }

   public static MeditationRepository newInstance(
           MeditationApiService apiService,
           ResponseHandler responseHandler,
           NewCommonApiService newCommonApiService,
           CoreApiService commonApiService) {
      return new MeditationRepository(apiService, responseHandler, newCommonApiService, commonApiService);
   }
}
