/*
 * Declares the gift feature's data contract. Each suspend call takes a JWT token string and wraps
 * its result in Resource. The calls cover gift templates, gifting config, gift data and history,
 * finding the first unredeemed coupon, and redeeming a gift. Callers must run them inside a
 * coroutine, and Dagger hands out GiftRepoImpl from the repo factory as the implementation.
 */
package level.game.feature_gift_a_subscription.domain

import level.game.feature_gift_a_subscription.data.CouponRedemption
import level.game.feature_gift_a_subscription.data.GiftCoupons
import level.game.feature_gift_a_subscription.data.GiftDataResponse
import level.game.feature_gift_a_subscription.data.GiftTemplatesResponse
import level.game.feature_gift_a_subscription.data.GiftingConfigResponse
import level.game.feature_gift_a_subscription.data.UnredeemedCouponResponse
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource

interface GiftRepo {
    suspend fun editGiftTemplate(jwtToken: String): Resource<CommonResponse>
    suspend fun getFirstUnredeemedCoupon(jwtToken: String): Resource<UnredeemedCouponResponse>

    suspend fun getTemplates(jwtToken: String): Resource<GiftTemplatesResponse>

    suspend fun getGiftingConfig(jwtToken: String): Resource<GiftingConfigResponse>
    suspend fun saveGiftData(jwtToken: String): Resource<GiftCoupons>

    suspend fun getGiftData(jwtToken: String): Resource<GiftDataResponse>

    suspend fun getGiftsHistory(jwtToken: String): Resource<GiftHistoryResponse>

    suspend fun redeemGift(jwtToken: String): Resource<CouponRedemption>
}
