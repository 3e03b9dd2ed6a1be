package level.game.feature_gift_a_subscription.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.level_core.data.DataPreferencesManager

/**
 * Provides the gift screen's gateway check (GiftSubscriptionViewModel's razorpayCheck): Razorpay
 * when the stored country code is exactly "IN", as PaymentsViewModel.shouldUseRazorpay decides.
 */
class GiftModule_ProvidesRazorpayCheckFactory(
    private val preferencesManagerProvider: Provider<DataPreferencesManager>
) : Factory<suspend () -> Boolean> {
    override fun `get`(): suspend () -> Boolean = providesRazorpayCheck(preferencesManagerProvider.get())

    companion object {
        @JvmStatic
        fun providesRazorpayCheck(preferencesManager: DataPreferencesManager): suspend () -> Boolean =
            { preferencesManager.userCountryCode == "IN" }
    }
}
