/*
 * Supplies the GiftRepo binding for Dagger. get() resolves a ResponseHandler and then a
 * GiftApiService from their providers, and the static method wraps both in a new GiftRepoImpl.
 */
package level.game.feature_gift_a_subscription.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_gift_a_subscription.data.GiftApiService
import level.game.feature_gift_a_subscription.data.GiftRepoImpl
import level.game.feature_gift_a_subscription.domain.GiftRepo
import level.game.level_core.networking.ResponseHandler

class GiftModule_ProvidesGiftRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val giftApiServiceProvider: Provider<GiftApiService>
) : Factory<GiftRepo> {
    override fun `get`(): GiftRepo = provideGiftRepo(responseHandlerProvider.get(), giftApiServiceProvider.get())

    companion object {
        // Returns the concrete GiftRepoImpl, which get() widens to GiftRepo, and each call creates
        // a separate instance.
        @JvmStatic
        fun provideGiftRepo(responseHandler: ResponseHandler, giftApiService: GiftApiService):
                GiftRepoImpl = GiftRepoImpl(responseHandler, giftApiService)
    }
}
