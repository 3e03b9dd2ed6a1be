package level.game.feature_search.di

import dagger.internal.Factory
import level.game.feature_search.data.SearchRepoImpl
import level.game.feature_search.domain.SearchRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.VoiceSearchApiService
import level.game.level_core.networking.ResponseHandler

class SearchModule_ProvidesSearchRepoFactory : Factory<SearchRepo> {
    override fun get(): SearchRepo {
        throw NullPointerException()
    }

    companion object {
        /**
         * Returns the concrete SearchRepoImpl rather than the SearchRepo interface. Each call
         * constructs a new instance from the four supplied services, passed in this order.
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
