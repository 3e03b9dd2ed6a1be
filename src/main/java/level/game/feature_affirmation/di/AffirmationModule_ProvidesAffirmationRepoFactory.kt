/*
 * Builds an AffirmationRepo for Dagger from four injected dependencies. get() pulls one instance
 * from each Provider and passes them to the static creator, which constructs an
 * AffirmationRepositoryImpl with them in the same order.
 */
package level.game.feature_affirmation.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_affirmation.data.AffirmationApiService
import level.game.feature_affirmation.data.AffirmationRepositoryImpl
import level.game.feature_affirmation.domain.AffirmationRepo
import level.game.level_core.data.LambdaAPiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class AffirmationModule_ProvidesAffirmationRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val affirmationApiServiceProvider: Provider<AffirmationApiService>,
    private val lambdaAPiServiceProvider: Provider<LambdaAPiService>,
    private val commonApiServiceProvider: Provider<NewCommonApiService>
) : Factory<AffirmationRepo> {
  /**
   * Each call builds a new repository, and the argument order must match the creator's parameters.
   */
  override fun get(): AffirmationRepo = createAffirmationRepo(responseHandlerProvider.get(), affirmationApiServiceProvider.get(), lambdaAPiServiceProvider.get(), commonApiServiceProvider.get())

  companion object {
    // JvmStatic lets Java callers reach the creator as a static method of the factory class
    // without going through Companion.
    @JvmStatic
    fun createAffirmationRepo(
      responseHandler: ResponseHandler,
      affirmationApiService: AffirmationApiService,
      lambdaAPiService: LambdaAPiService,
      commonApiService: NewCommonApiService
    ): AffirmationRepositoryImpl = AffirmationRepositoryImpl(responseHandler, affirmationApiService,
        lambdaAPiService, commonApiService)
  }
}
