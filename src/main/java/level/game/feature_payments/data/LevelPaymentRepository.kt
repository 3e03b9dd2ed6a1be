/*
 * Wraps the payment backend, the common user and today services and the in-app billing processor
 * behind suspend calls for the payments feature. Most methods follow one shape: call a single
 * service method, pass the result to ResponseHandler.handleSuccess with the token, an endpoint
 * label and an event name, and send any thrown Exception to handleException with the same labels,
 * so callers receive a Resource instead of an exception. getIapProductPrice instead returns a Flow
 * driven by the billing processor's querying-completed signal. getOfferTokenForNewUser combines
 * the stored account creation time, RevenueMapper and optional payment page data to choose a
 * discount offer. The class holds no mutable state of its own, and every dependency is injected.
 */
package level.game.feature_payments.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import level.game.feature_payments.domain.CheckSubscriptionResponse
import level.game.feature_payments.domain.PaymentResponseDto
import level.game.feature_payments.domain.StripeCancelSubscriptionResponse
import level.game.feature_payments.domain.StripeCheckoutSessionRequest
import level.game.feature_payments.domain.StripeCheckoutSessionResponse
import level.game.feature_payments.domain.RazorpayVerifyPaymentResponse
import level.game.feature_payments.domain.StripeVerifyTransactionRequest
import level.game.feature_payments.domain.StudentPlanLinkResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.IapProductData
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.PaymentVoiceOfLevelItems
import level.game.level_core.data.PremiumOfferResponse
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.SubscriptionDetails
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.convertMicroAmountToPrice
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import level.game.level_dynamic_rendering.data.DynamicRenderedData
import unnamed.NewPaymentPageData
import unnamed.NewPaymentPageResponse
import unnamed.ProductCard

/**
 * The service dependencies and the billing processor supply the data, and ResponseHandler turns
 * their results and failures into Resource values. UserDataRepository and RevenueMapper are read
 * only by the offer lookup.
 */
class LevelPaymentRepository @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val responseHandler: ResponseHandler,
    private val revenueMapper : RevenueMapper,
    private val userDataPreferences: UserDataRepository,
    private val newCommonApiService: NewCommonApiService,
    private val todayService: CommonTodayService,
    private val newCommonPaymentApiService: NewCommonPaymentApiService,
    private val paymentProcessor: PaymentProcessor

    ) {

    /**
     * Both handler calls receive the same endpoint label and event name, so success and failure of
     * one request are tagged alike; the other wrapped calls below keep this pairing.
     */
    suspend fun getFaq(jwtToken: String): Resource<PaymentFAQsResponse> {
        return try {
            val response = newCommonPaymentApiService.getFaqs(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/payments/faq", "getFaq", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/payments/faq", "getFaq")
        }
    }
    suspend fun callAppActivity(jwtToken: String): Resource<AppActivityResponse> {
        return try {
            val response = todayService.getAppActivity(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/appActivity", "callAppActivity", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/appActivity", "callAppActivity")
        }
    }
    /**
     * The response is a list of dynamic rendering blocks, returned through the handler without
     * changes.
     */
    suspend fun getTodayDynamicStructure(jwtToken: String): Resource<List<DynamicRenderedData>> {
        return try {
            val response = todayService.getDynamicTodayStructure(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/today/new/structure", "getTodayDynamicStructure", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/today/new/structure", "getTodayDynamicStructure")
        }
    }

    /**
     * Nothing is queried until the returned Flow is collected. Product details are requested only
     * after the processor reports that its in-app product query has finished.
     */
    suspend fun getIapProductPrice(
        productId: String
    ): Flow<IapProductData> {
        return flow {
            // Runs once for every value the completion flow produces, so each true value leads to
            // a fresh lookup and possibly a fresh emission. The returned Flow keeps running for as
            // long as this upstream collection does.
            paymentProcessor.inAppPaymentsQueryingCompleted.collect {
                // A false value means billing data is not ready yet; it is skipped, and the next
                // value is awaited.
                if(it){
                    val productDetailFlow = paymentProcessor.getProductDetails(productId)
                    // Only the first ProductDetails from the processor's flow is used. If the
                    // processor returns no flow, or the first item is null, nothing is emitted for
                    // this signal.
                    val productDetail = productDetailFlow?.first()
                    productDetail?.let {
                       val oneTimePurchaseOfferDetails = productDetail.oneTimePurchaseOfferDetails
                        // Missing one-time offer details produce an empty display price and
                        // currency code instead of failing.
                        var formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        val priceCurrencyCode = oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                        val priceAmountMicros = oneTimePurchaseOfferDetails?.priceAmountMicros
                        // With no micro amount the numeric price falls back to 0, so callers can
                        // receive a zero amount for a product that has no one-time offer.
                        val price = priceAmountMicros?.convertMicroAmountToPrice() ?: 0
                        val productIdGet = productDetail.productId
                        // keep only the part of the formatted price before the first '.'
                        for(i in formattedPrice.indices){
                            // For example, "$4.99" becomes "$4". A string without '.' is left as
                            // it is, and an empty string skips the loop.
                            if(formattedPrice[i] == '.'){
                                formattedPrice = formattedPrice.substring(0, i )
                                break
                            }
                        }
                        val iapProductData = IapProductData(
                            productId = productIdGet,
                            priceWithCurrency = formattedPrice,
                            currencyCode = priceCurrencyCode,
                            amount = price
                        )
                        // Emits from inside the flow builder's own coroutine, which the flow
                        // builder requires; emitting from another coroutine would break the Flow
                        // contract.
                        emit(iapProductData)

                    }
                }
            }
        }
    }

    suspend fun getTestimonials(jwtToken: String): Resource<List<PaymentVoiceOfLevelItems>> {
        return try {
            val response = newCommonApiService.getVoiceOfLevelList(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/user/testimonials", "getTestimonials", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/user/testimonials", "getTestimonials")
        }
    }

    suspend fun getSubscriptionDetails(jwtToken: String): Resource<SubscriptionDetails> {
        return try {
            val response = newCommonApiService.getUsersSubscriptionData(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/user/subscription/details", "getSubscriptionDetails", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/user/subscription/details", "getSubscriptionDetails")
        }
    }

    /**
     * Event name "cancelRzpSubscription" differs from the method name, so anything keyed on the
     * event name has to use that label.
     */
    suspend fun cancelSubscription(jwtToken: String): Resource<RazorpayCancelResponse> {
        return try {
            val response = paymentApiService.cancelRazorpaySubscription(jwtToken)
            responseHandler.handleSuccess(jwtToken, "razorpay/v1/cancel", "cancelRzpSubscription", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "razorpay/v1/cancel", "cancelRzpSubscription")
        }
    }

    suspend fun getPaymentList(jwtToken: String): Resource<PaymentResponseDto> {
        return try {
            val response = paymentApiService.getPaymentList(jwtToken)
            responseHandler.handleSuccess("","","",response)
        } catch (e: Exception) {
            responseHandler.handleException(e,"","","")
        }
    }

    suspend fun savePaymentDetails(
        jwtToken: String,
        paymentSaveRequest: PaymentSaveRequest
    ): Resource<PaymentSuccessResponse> {
        return try {
            // The token and the purchase data are sent together to the Google Play verification
            // endpoint; the backend's response type is PaymentSuccessResponse.
            val response = paymentApiService.savePaymentSuccessGooglePlay(jwtToken,paymentSaveRequest)
            responseHandler.handleSuccess(jwtToken, "payments/google/verify", "savePaymentDetails", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "payments/google/verify", "savePaymentDetails")
        }
    }

    suspend fun checkSubscription(jwtToken: String): Resource<CheckSubscriptionResponse> {
        return try {
            val response = paymentApiService.checkSubscription(jwtToken)
            responseHandler.handleSuccess(jwtToken, "/checkSubscription", "checkSubscription", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "/checkSubscription", "checkSubscription")
        }
    }

    /**
     * Returns an OfferData with empty ids and zero percent, instead of null, whenever no offer
     * applies, so callers must check the fields rather than test for null.
     */
    suspend fun getOfferTokenForNewUser(isFromFreeTrial: Boolean,dynamicUiList: NewPaymentPageData? = null): OfferData {
        /** get from data store for new user */

        val dataStoreData = userDataPreferences.data.first()
        // Takes one snapshot of the stored preferences; later changes are not observed. A missing
        // creation time means the account age is unknown, so no offer is chosen.
        val createdAtValue = dataStoreData.created_at ?: return OfferData(
            offerId = "",
            productId = "",
            offerPercent = 0,
            bannerTitle = ""
        )
        if(createdAtValue.isEmpty())
        return OfferData(
            offerId = "",
            productId = "",
            offerPercent = 0,
            bannerTitle = ""
        )
        // Converts the stored ISO-style UTC timestamp with milliseconds into the same "yyyy/MM/dd"
        // form that today's date uses below, so both dates reach the difference function in one
        // format. Input that cannot be parsed ends the lookup with an empty offer.
        val dateAsYouWant = getDateAsYouWant(createdAtValue,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","yyyy/MM/dd" )?: return OfferData(
            offerId = "",
            productId = "",
            offerPercent = 0,
            bannerTitle = ""
        )
         // The difference between the account's creation day and today is passed to RevenueMapper
         // as days after onboarding.
         val daysDifference = getDifferenceBetweenDates(
                startDate = dateAsYouWant,
                endDate = getTodaysDate("yyyy/MM/dd")
            )
        // A null from RevenueMapper is replaced with a default PremiumOfferResponse, so the field
        // reads below do not need null checks for the response itself.
        val offerForUser = revenueMapper.getOfferTokenForNewUser(daysAfterOnboarding = daysDifference,isFromFreeTrial =isFromFreeTrial ) ?: PremiumOfferResponse()

        // A null banner title becomes an empty string. The offer percent is converted to Int, so
        // any fraction it carries is dropped.
        val offerData = OfferData(
            offerId = offerForUser.offer.offerId,
            offerPercent = offerForUser.offer.offerPercent.toInt(),
            bannerTitle = offerForUser.offer.bannerTitle ?: "",
            productId = offerForUser.offer.productId
        )
        // A non-blank id is never empty, so the second clause holds whenever the first does. In
        // effect the mapper's offer is returned exactly when both the product id and the offer id
        // are non-blank.
        if(offerData.productId.isNotBlank() && offerData.offerId.isNotBlank() &&
            (offerData.productId.isNotEmpty() || offerData.offerId.isNotEmpty() || offerData.offerPercent != 0)){
            return offerData
        }
        // retrieve from dynamic ui
        if(dynamicUiList == null) return offerData
        // Picks the first product card whose offer id contains something other than whitespace, in
        // the map's value iteration order. Cards with null or blank offer ids are passed over.
        val firstNonNullOfferIdValue: ProductCard? = dynamicUiList.productCardTitles.values.firstOrNull { it.offerId?.trim()?.isNotEmpty() == true }
        if(firstNonNullOfferIdValue != null ){
            val productId  =  firstNonNullOfferIdValue.productId
            val offerId = firstNonNullOfferIdValue.offerId ?: ""
            // The percent is stored as text: "25.5" gives 25, "30" gives 30, and null or
            // non-numeric text gives 0.
            val offerPercent = firstNonNullOfferIdValue.offerPercent?.toDoubleOrNull()?.toInt() ?: 0
            val bannerTitle = firstNonNullOfferIdValue.banner
            return OfferData(
                offerId = offerId,
                productId = productId,
                offerPercent = offerPercent,
                bannerTitle = bannerTitle
            )
        }else return offerData


    }
 suspend fun getPaymentPageVariant(jwtToken: String): Resource<NewPaymentPageResponse> {
        return try {
            paymentApiService.toString()
            // Returns the full variant response, while getUiData below calls the same service
            // method but passes on only its data field.
            val response = paymentApiService.getNewPaymentPageData(jwtToken)
            responseHandler.handleSuccess(jwtToken, "payment/v1/variant", "getNewPaymentPageData", response)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, "payment/v1/variant", "getNewPaymentPageData")
        }
    }
    suspend fun createStripeCheckoutSession(jwtToken: String,request : StripeCheckoutSessionRequest): Resource<StripeCheckoutSessionResponse> {
        return try {
            val response = paymentApiService.createStripeCheckoutSession(jwtToken,request)
            responseHandler.handleSuccess(jwtToken, "stripe/v1/createCheckoutSession", "createStripeCheckoutSession", response)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, "stripe/v1/createCheckoutSession", "createStripeCheckoutSession")
        }
    }
    suspend fun cancelStripeSubscription(jwtToken: String): Resource<StripeCancelSubscriptionResponse> {
        return try {
            val response = paymentApiService.cancelStripeSubscription(jwtToken)
            responseHandler.handleSuccess(jwtToken, "stripe/v1/cancelSubscription", "cancelStripeSubscription", response)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, "stripe/v1/cancelSubscription", "cancelStripeSubscription")
        }
    }

    /**
     * The payment page's UI data (plans, texts, default product) from the page variant call.
     */
    suspend fun getUiData(jwtToken: String, eventId: String): Resource<NewPaymentPageData> {
        return try {
            val response = paymentApiService.getNewPaymentPageData(jwtToken)
            // The caller's eventId is used as the event name, so one endpoint can be tagged
            // differently depending on where the page load starts.
            responseHandler.handleSuccess(jwtToken, "payment/v1/variant", eventId, response.data)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "payment/v1/variant", eventId)
        }
    }

    /**
     * Discount data for the user's products; with the update2 page's id and url, for that page.
     */
    suspend fun getUserPurchaseDetails(
        jwtToken: String,
        eventId: String,
        id: String? = null,
        url: String? = null
    ): Resource<UserPurchaseDetails> {
        return try {
            // The id and url are forwarded unchanged; both default to null for the plain discount
            // lookup.
            val response = paymentApiService.getUserPurchaseDetails(jwtToken, id, url)
            responseHandler.handleSuccess(jwtToken, "payment/v1/product-discount", eventId, response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "payment/v1/product-discount", eventId)
        }
    }

    /**
     * The update2 page's final url and id; throws when the call fails (the caller catches).
     */
    suspend fun getUpdate2Url(jwtToken: String, id: String?, url: String): PaymentPageUpdate? {
        // Unlike its neighbours, this call bypasses ResponseHandler, so neither success nor
        // failure goes through the handler.
        return paymentApiService.getUpdate2Url(jwtToken, id, url)
    }

    /**
     * verifyStripeTransaction and confirmStripeOrder take the same request type but go to
     * different endpoints, so callers choose the step by choosing the method.
     */
    suspend fun verifyStripeTransaction(jwtToken: String, request: StripeVerifyTransactionRequest): Resource<CommonResponse> {
        return try {
            val response = paymentApiService.verifyStripeTransaction(jwtToken, request)
            responseHandler.handleSuccess(jwtToken, "stripe/v1/verifyTransaction", "verifyStripeTransaction", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "stripe/v1/verifyTransaction", "verifyStripeTransaction")
        }
    }

    suspend fun confirmStripeOrder(jwtToken: String, request: StripeVerifyTransactionRequest): Resource<CommonResponse> {
        return try {
            val response = paymentApiService.confirmStripeOrder(jwtToken, request)
            responseHandler.handleSuccess(jwtToken, "stripe/v1/confirmOrder", "confirmStripeOrder", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "stripe/v1/confirmOrder", "confirmStripeOrder")
        }
    }

    /**
     * Verification fields are sent as a string map whose values may be null; the map is passed on
     * unchanged.
     */
    suspend fun verifyPayment(jwtToken: String, verificationData: Map<String, String?>): Resource<RazorpayVerifyPaymentResponse> {
        return try {
            val response = paymentApiService.verifyPayment(jwtToken, verificationData)
            responseHandler.handleSuccess(jwtToken, "razorpay/v1/verify", "verifyPayment", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "razorpay/v1/verify", "verifyPayment")
        }
    }

    /**
     * Only the token is sent, so the backend has to identify the user from it.
     */
    suspend fun linkStudentPlan(jwtToken: String): Resource<StudentPlanLinkResponse> {
        return try {
            val response = paymentApiService.linkStudentPlan(jwtToken)
            responseHandler.handleSuccess(jwtToken, "student-plan/v1/link", "linkStudentPlan", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "student-plan/v1/link", "linkStudentPlan")
        }
    }

    /**
     * Sends the user's contact details (carried in the token's claims) to the backend.
     */
    suspend fun updateUserInfo(jwtToken: String): Resource<CommonResponse> {
        return try {
            // No request body is built here; the service receives only the token.
            val response = newCommonApiService.updateUserContactDetails(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v2/user/update-user", "updateUserInfo", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v2/user/update-user", "updateUserInfo")
        }
    }
}
