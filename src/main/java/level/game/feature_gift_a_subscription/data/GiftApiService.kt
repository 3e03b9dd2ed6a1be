/*
 * Retrofit declarations for the gifting endpoints. Each call is a suspend GET that takes the
 * caller's token as the authorization header and parses the reply into a typed model.
 */
package level.game.feature_gift_a_subscription.data

import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.level_core.domain.CommonResponse

import retrofit2.http.GET
import retrofit2.http.Header

interface GiftApiService {

    @GET("v1/common/gifting/templates/new")
    suspend fun getTemplates(@Header("authorization")  jwtToken:String):GiftTemplatesResponse

    @GET("v1/common/gifting/config")
    suspend fun getGiftingConfig(@Header("authorization")  jwtToken:String):GiftingConfigResponse

    @GET("v1/common/gifting/purchaseHistory")
    suspend fun getGiftsHistory(@Header("authorization")  jwtToken:String):GiftHistoryResponse

    @GET("v1/common/gifting/allGiftData")
    suspend fun getGiftData(@Header("authorization")  jwtToken:String): GiftDataResponse

    @GET("v1/common/gifting/unredeemed/gift")
    suspend fun getFirstUnredeemedCoupon(@Header("authorization")  jwtToken:String): UnredeemedCouponResponse

    /**
     * Shares its path with saveGiftData; the two differ only in the type the reply is parsed into,
     * CommonResponse here and GiftCoupons there.
     */
    @GET("v1/common/gifting/giftData")
    suspend fun editGiftData(@Header("authorization")  jwtToken:String):CommonResponse

    @GET("v1/common/gifting/giftData")
    suspend fun saveGiftData(@Header("authorization")  jwtToken:String): GiftCoupons

    /**
     * The redemption reply is parsed into CouponRedemption, whose premiumTill may be null.
     */
    @GET("v1/common/gifting/redeemGift")
    suspend fun redeemGiftCode(@Header("authorization")  jwtToken:String): CouponRedemption
}
