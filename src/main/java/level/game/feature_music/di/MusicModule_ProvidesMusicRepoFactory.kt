/*
 * Supplies MusicRepo to Dagger: get() reads one value from each of the five providers and passes
 * them, in constructor order, to providesMusicRepo. That static method builds a fresh
 * MusicRepoImpl on every call, so two get() calls yield two distinct repositories.
 */
package level.game.feature_music.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_music.data.MusicApiService
import level.game.feature_music.data.MusicRepoImpl
import level.game.feature_music.domain.MusicRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class MusicModule_ProvidesMusicRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val musicApiServiceProvider: Provider<MusicApiService>,
    private val commonTodayServiceProvider: Provider<CommonTodayService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val commonApiServiceProvider: Provider<CoreApiService>
) : Factory<MusicRepo> {
    override fun `get`(): MusicRepo = providesMusicRepo(responseHandlerProvider.get(), musicApiServiceProvider.get(), commonTodayServiceProvider.get(), newCommonApiServiceProvider.get(), commonApiServiceProvider.get())

    companion object {
        // JvmStatic lets Java callers call this as a static method, without going through
        // Companion.
        @JvmStatic
        fun providesMusicRepo(
            responseHandler: ResponseHandler,
            musicApiService: MusicApiService,
            commonTodayService: CommonTodayService,
            newCommonApiService: NewCommonApiService,
            commonApiService: CoreApiService
        ): MusicRepoImpl =
            MusicRepoImpl(responseHandler, musicApiService,
                commonTodayService, newCommonApiService, commonApiService)
    }
}
