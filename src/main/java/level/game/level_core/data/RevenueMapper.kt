/*
 * Declares the revenue operations an implementation must supply: streams of new purchases and
 * payment failures, lookup of discounted product details, launching an upsell purchase flow, and
 * picking a premium offer for a new user.
 */
package level.game.level_core.data

import android.app.Activity
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow

interface RevenueMapper {
    suspend fun collectNewPurchaseData(): Flow<Purchase?>
    suspend fun getOfferedProductDetails(productId: String, offerId: String): DiscountedProductData?
    suspend fun launchUpSellBillingFLow(context: Activity, productId: String, userId: String, offerId: String)
    suspend fun hasPaymentFailed(): Flow<Boolean>
    suspend fun updateUserDeviceType():String
    /**
     * Every flag and the page have defaults, so callers may pass only the days since onboarding.
     */
    suspend fun getOfferTokenForNewUser(
        daysAfterOnboarding: Int,
        isFromCourseAd: Boolean = false,
        isFromFreeTrial: Boolean = false,
        isFromIap: Boolean = false,
        page: Int = 0
    ): PremiumOfferResponse?
    fun onOnboardingCompleted(onboardingTime: Long): Boolean
}
