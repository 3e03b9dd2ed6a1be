/*
 * Fetches and submits gifting data (config, templates, gift data, coupons, redemption and purchase
 * history) through GiftApiService and turns every outcome into a Resource. Each method follows the
 * same sequence. It calls the matching API function with the JWT, passes the raw result to
 * ResponseHandler.handleResponse, and returns what that builds. If either step throws, the
 * exception goes to ResponseHandler.handleError instead, so callers receive a Resource rather than
 * an exception. The only state is the two injected collaborators, and the methods may be called in
 * any order.
 */
package level.game.feature_gift_a_subscription.data

import level.game.feature_gift_a_subscription.domain.GiftRepo
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Implements GiftRepo by sending transport to giftApi and leaving result shaping and error
 * reporting to responseHandler. Both are supplied by the caller and kept for the object's
 * lifetime.
 */
class GiftRepoImpl(
    private val responseHandler: ResponseHandler,
    private val giftApi: GiftApiService
): GiftRepo {
    /**
     * Only the token reaches the API call, and no template content is passed from here. The result
     * is a plain CommonResponse wrapped in a Resource.
     */
    override suspend fun editGiftTemplate(jwtToken: String): Resource<CommonResponse> {
        // out_path and method are not used to build the request; they are only handed to the
        // handler as labels for this call. getGiftData and saveGiftData use the same path label,
        // so method is what tells the three apart.
        val out_path = "v1/common/gifting/giftData"
        val method = "editTemplate"
        // The try is an expression. On success, response holds the API result, while the catch
        // returns from the whole function, so the code below runs only after a successful call.
        val response = try {
            giftApi.editGiftData(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            // A failed network call is reported with the same token, method label and path that a
            // success would carry, and the handler's Resource becomes this method's result.
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        // A second try covers handleResponse itself, so an exception thrown while interpreting the
        // response is converted the same way as a failed call.
        val resource = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        // Reached only when both the API call and handleResponse completed without throwing.
        return resource
    }

    /**
     * Uses the same two steps as editGiftTemplate under the unredeemedCoupon path label, with
     * UnredeemedCouponResponse as the payload type.
     */
    override suspend fun getFirstUnredeemedCoupon(jwtToken: String): Resource<UnredeemedCouponResponse> {
        val out_path = "v1/common/gifting/unredeemedCoupon"
        val method = "getFirstUnredeemedCoupon"
        val response = try {
            giftApi.getFirstUnredeemedCoupon(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        val resource = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return resource
    }

    /**
     * Reads gift data under the same giftData path label as editGiftTemplate and saveGiftData; the
     * getGiftData method label tells it apart in the handler.
     */
    override suspend fun getGiftData(jwtToken: String): Resource<GiftDataResponse> {
        val out_path = "v1/common/gifting/giftData"
        val method = "getGiftData"
        val response = try {
            giftApi.getGiftData(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        val resource = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return resource
    }

    /**
     * Returns the gifting configuration under the config path label, with the same two-stage error
     * routing as every other method here.
     */
    override suspend fun getGiftingConfig(jwtToken: String): Resource<GiftingConfigResponse> {
        val out_path = "v1/common/gifting/config"
        val method = "getGiftingConfig"

        val response = try {
            giftApi.getGiftingConfig(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        val resource = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return resource
    }

    /**
     * Returns the purchase history. Its GiftHistoryResponse type is imported from the
     * feature_gift_subscription package, not from this feature's own data package.
     */
    override suspend fun getGiftsHistory(jwtToken: String): Resource<GiftHistoryResponse> {
        val out_path = "v1/common/gifting/purchaseHistory"
        val method = "getGiftsHistory"
        val response = try {
            giftApi.getGiftsHistory(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        val resource = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return resource
    }

    override suspend fun getTemplates(jwtToken: String): Resource<GiftTemplatesResponse> {
        val out_path = "v1/common/gifting/templates"
        // The funcName label is this exact string, which differs from the function name, so
        // anything matching on the label must use it as written.
        val method = "getGifttemplpates"
        val response = try {
            giftApi.getTemplates(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        // A failure while handling the templates response is caught here and reported under the
        // same label and path as a failed request.
        val res =try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return res
    }

    /**
     * Redeems through redeemGiftCode with only the JWT, so this code passes no coupon or gift
     * identifier. The result is a CouponRedemption.
     */
    override suspend fun redeemGift(jwtToken: String): Resource<CouponRedemption> {
        val out_path = "v1/common/gifting/redeemGift"
        val method = "redeemGift"
        val response = try {
            giftApi.redeemGiftCode(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        val res = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return res
    }

    /**
     * Submits gift data and returns GiftCoupons. As in editGiftTemplate, only the token is
     * forwarded to the API call.
     */
    override suspend fun saveGiftData(jwtToken: String): Resource<GiftCoupons> {
        val out_path = "v1/common/gifting/giftData"
        val method = "saveGiftData"

        val response = try {
            giftApi.saveGiftData(
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        // Any interpretation of the coupon response happens inside the handler; this method adds
        // no checks of its own on GiftCoupons.
        val res = try {
            responseHandler.handleResponse(
                data = response,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                funcName = method,
                url = out_path
            )
        }

        return res
    }


}
