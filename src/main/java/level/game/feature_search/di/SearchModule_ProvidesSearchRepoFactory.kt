/*
 * Builds the SearchRepo binding. The get() method pulls a ResponseHandler and three API services
 * from their providers and passes them to a static helper that constructs SearchRepoImpl. Callers
 * receive the interface type, so they never depend on the implementation class.
 */
package level.game.feature_search.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_search.data.SearchRepoImpl
import level.game.feature_search.domain.SearchRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.VoiceSearchApiService
import level.game.level_core.networking.ResponseHandler

/**
 * Each dependency is held as a Provider, so nothing is resolved until get() runs.
 */
class SearchModule_ProvidesSearchRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val commonTodayServiceProvider: Provider<CommonTodayService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val voiceSearchApiServiceProvider: Provider<VoiceSearchApiService>
) : Factory<SearchRepo> {
    /**
     * All four providers are resolved on every call, in the constructor's argument order, and each
     * call builds a new repository.
     */
    override fun get(): SearchRepo {
        return providesSearchRepo(responseHandlerProvider.get(), commonTodayServiceProvider.get(), newCommonApiServiceProvider.get(), voiceSearchApiServiceProvider.get())
    }

    companion object {
        /**
         * The helper is declared to return SearchRepoImpl, and get() widens that result to
         * SearchRepo. Any new SearchRepoImpl constructor parameter must be added here, to the
         * factory constructor and to the get() call.
         */
        @JvmStatic
        fun providesSearchRepo(
            responseHandler: ResponseHandler,
            commonTodayService: CommonTodayService,
            newCommonApiService: NewCommonApiService,
            voiceSearchApiService: VoiceSearchApiService
        ): SearchRepoImpl {
            return SearchRepoImpl(responseHandler, commonTodayService, newCommonApiService, voiceSearchApiService)
        }
    }
}
