/*
 * Factory that builds a JourneyRepository by pulling the API service, the response handler and the
 * today service from their providers and passing them to JourneyRepoImpl. Each get() call reads
 * the providers again and constructs a new repository, so the factory itself does no caching.
 */
package level.game.feature_journey.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_journey.data.JourneyApiService
import level.game.feature_journey.data.JourneyRepoImpl
import level.game.feature_journey.domain.JourneyRepository
import level.game.level_core.data.CommonTodayService
import level.game.level_core.networking.ResponseHandler

class JourneyModule_ProvidesJourneyModuleFactory(
    private val journeyApiServiceProvider: Provider<JourneyApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val todayServiceProvider: Provider<CommonTodayService>
) : Factory<JourneyRepository> {
    override fun get(): JourneyRepository = newInstance(journeyApiServiceProvider.get(), responseHandlerProvider.get(), todayServiceProvider.get())

    companion object {
        // JvmStatic exposes newInstance as a static method to Java callers, and it returns the
        // concrete JourneyRepoImpl type.
        @JvmStatic
        fun newInstance(
            journeyApiService: JourneyApiService,
            responseHandler: ResponseHandler,
            todayService: CommonTodayService
        ): JourneyRepoImpl =
            JourneyRepoImpl(journeyApiService,responseHandler,todayService)
    }
}
