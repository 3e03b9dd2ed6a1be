/*
 * Backs the subscription-management screen by mirroring the stored user into userState and merging
 * subscription, analytics, testimonial and discount-offer data into one UserStatsUiState flow for
 * the UI. Cancellation sends the chosen reasons and a cancel-at-cycle-end request, choosing
 * Razorpay or Stripe by detected country and reporting the result through one of two callbacks.
 * The retention offer expects loadUserStats to have stored the current Google Play product ID and
 * discounted product data first, because onBuyCancellationOfferClicked and handlePurchase read
 * both back from the state. A completed offer purchase triggers an app-activity call whose
 * returned user is saved to the user repository and flows back into userState through the init
 * collector.
 */
package level.game.feature_my_subscription.viewmodels

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_my_subscription.data.MySubscriptionRepo
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_my_subscription.use_cases.SubscriptionsPaymentUseCase
import level.game.feature_payments.data.LevelPaymentRepository
import level.game.feature_payments.data.RazorpayCancelResponse
import level.game.feature_payments.domain.StripeCancelSubscriptionResponse
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.SubscriptionDetails
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.getPriceInINR
import level.game.level_core.networking.Status
import level.game.level_core.utils.CountryDetectionUtil

class MySubscriptionViewModel(
    context: Context,
    private val mySubscriptionRepo: MySubscriptionRepo,
    private val jwtBuilder: JwtBuilder,
    private val userDataRepository: UserDataRepository,
    private val subsCancelUseCase: SubscriptionsPaymentUseCase,
    private val eventHelper: EventHelper,
    private val levelPaymentRepository: LevelPaymentRepository,
    preferencesManager: DataPreferencesManager,
) : ViewModel() {
    /**
     * Holds a default-constructed User until the repository first emits, so uuid or subscription
     * checks made before then see the defaults of User().
     */
    private val _userState = MutableStateFlow(User())
    /**
     * Several coroutines write different fields concurrently, so every change goes through update
     * with copy, which retries atomically and keeps the other fields intact.
     */
    private val _statsState = MutableStateFlow(UserStatsUiState())

    val statsFlow: StateFlow<UserStatsUiState> = _statsState.asStateFlow()
    val userState: StateFlow<User> = _userState.asStateFlow()

    init {
        viewModelScope.launch {
            // The collector lives as long as viewModelScope, and each emission replaces the whole
            // user rather than merging fields.
            userDataRepository.data.collect { newUser ->
                newUser.google_subscription.toString()
                _userState.update { newUser }
            }
        }
    }

    /**
     * Runs two independent coroutines: the reason upload is fire-and-forget with its result
     * ignored, and the cancellation callbacks never wait for it.
     */
    fun saveUserCancelledReason(
        onCancellationSuccessful: () -> Unit,
        onRazorpayCancellationSuccessful: () -> Unit,
    ) {
        viewModelScope.launch {
            val cancelReason = mutableMapOf<String, Any>()
            // The reason fields are read when the coroutine starts, so edits made afterwards are
            // not sent.
            cancelReason["selectedReason"] = selectedReason.value
            cancelReason["otherReason"] = otherReason.value
            val jwt = jwtBuilder.createJwt(cancelReason)
            mySubscriptionRepo.saveCancelSubscriptionReason(jwt)
        }

        viewModelScope.launch {
            // Requests cancellation at the end of the billing cycle rather than immediately, for
            // both payment providers.
            val cancelReason = mapOf("cancelAtCycleEnd" to true)
            val jwt = jwtBuilder.createJwt(cancelReason)
            // Loading is cleared in each branch as soon as the response arrives, before either
            // callback runs, so the UI is not left spinning after navigation.
            _statsState.update { it.copy(isCancellationLoading = true) }

            if (CountryDetectionUtil.isUserFromIndia()) {
                // Logic for Indian users
                val response = levelPaymentRepository.cancelSubscription(jwt)
                _statsState.update { it.copy(isCancellationLoading = false) }
                if (response.status == Status.SUCCESS) {
                    val razorpayResponse = response.data as? RazorpayCancelResponse
                    // Only an id of exactly 1 selects the Razorpay callback; any other id, null
                    // data, a different response type or a failed status falls through to
                    // onCancellationSuccessful.
                    if (razorpayResponse?.id == 1) {
                        onRazorpayCancellationSuccessful()
                    } else {
                        onCancellationSuccessful()
                    }
                } else {
                    onCancellationSuccessful()
                }
            } else {
                // Logic for International users
                val response = levelPaymentRepository.cancelStripeSubscription(jwt)
                _statsState.update { it.copy(isCancellationLoading = false) }
                if (response.status == Status.SUCCESS) {
                    val stripeResponse = response.data as? StripeCancelSubscriptionResponse
                    // A null response or success of false is treated like a failure and goes to
                    // onCancellationSuccessful.
                    if (stripeResponse?.success == true) {
                        // A successful Stripe cancellation is reported through the same callback as Razorpay
                        onRazorpayCancellationSuccessful()
                    } else {
                        onCancellationSuccessful()
                    }
                } else {
                    onCancellationSuccessful()
                }
            }
        }
    }

    /**
     * Compose state so text fields can bind to it directly; saveUserCancelledReason reads both
     * values when building the reason payload.
     */
    val selectedReason: MutableState<String> = mutableStateOf("")
    val otherReason: MutableState<String> = mutableStateOf("")

    /**
     * onSuccess fires only on SUCCESS, with an empty message if the data is not a CommonResponse
     * or has no message; nothing is reported on failure.
     */
    fun getSevenDaysPremium(onSuccess: (message: String) -> Unit) {
        viewModelScope.launch {
            var message = ""
            val vertFetchDetails = mutableMapOf<String, Any>()
            val jwt = jwtBuilder.createJwt(vertFetchDetails)
            val result = mySubscriptionRepo.getSevenDaysPremium(jwt)
            if (result.status == Status.SUCCESS) {
                message = (result.data as? CommonResponse)?.message ?: ""
                onSuccess(message)
            }
        }
    }

    fun loadTestimonials() {
        viewModelScope.launch {
            // The platform is sent as the string "1", not a number, inside the JWT claims.
            val platformMap = mapOf("platform_type" to "1")
            val jwt = jwtBuilder.createJwt(platformMap)
            val result = levelPaymentRepository.getTestimonials(jwt)
            if (result.status == Status.SUCCESS) {
                 // The non-null assertion throws if a successful result carries null data.
                 _statsState.update { it.copy(testimonials = result.data!!) }
            }
        }
    }


    /**
     * Starts three sibling coroutines that run concurrently and write separate fields, so they can
     * complete in any order.
     */
    fun loadUserStats() {
        viewModelScope.launch {
            // Load Active Subscription Product
            launch {
                val purchases = subsCancelUseCase.getPurchase()
                purchases.toString()

                // Only the first purchase and its first product are used; an empty list leaves
                // currentSubscribedProdId and discountedProductData unchanged.
                if (purchases.isNotEmpty()) {
                    val firstPurchase = purchases.getOrNull(0)
                    // A purchase without products yields an empty ID, which is still stored and
                    // used for the offer lookup.
                    val productId = firstPurchase?.products?.getOrNull(0) ?: ""
                    
                    // Store the actual product ID from Google Play
                    _statsState.update { it.copy(currentSubscribedProdId = productId) }
                    
                    // Fetch discounted product data to get real Google Play pricing
                    val discountedProductData = mySubscriptionRepo.getDiscountedProductData(
                        productId = productId,
                        offerId = "offer-cancellation-50" // Use the specific offer ID
                    )
                    // On null the previous discountedProductData stays in state, and
                    // handlePurchase later skips its price step.
                    if (discountedProductData != null) {
                        discountedProductData.toString()
                        _statsState.update { it.copy(discountedProductData = discountedProductData) }
                    } else {
                        Log.e("MySubscriptionViewModel", "Discounted product data is NULL - Offer 'offer-cancellation-50' not found in Google Play for productId: $productId")
                    }
                }
            }

            // Load Analytics
            launch {
                _statsState.update { it.copy(isLoading = true) }
                val jwt = jwtBuilder.createJwt(emptyMap())
                // Awaiting the async immediately makes this behave like a direct sequential call.
                val result =
                    async {
                        mySubscriptionRepo.getProfileAnalytics(
                            jwt,
                        )
                    }.await()
                if (result.status == Status.SUCCESS) {
                    val stats = result.data as? ProfileAnalyticsResponse
                    _statsState.update { it.copy(userStats = stats) }
                }
                // isLoading is reset whatever the status, so a failed fetch still ends the spinner
                // with userStats unchanged.
                _statsState.update { it.copy(isLoading = false) }
            }

            // LoadSubscription Details
            launch {
                val jwt = jwtBuilder.createJwt(emptyMap())
                val result =
                    mySubscriptionRepo.getSubscriptionDetails(
                        jwt,
                    )
                if (result.status == Status.SUCCESS) {
                    val details = result.data as? SubscriptionDetails
                    _statsState.update { it.copy(userSubscriptionDetails = details) }
                }
            }
        }
    }

    /**
     * This can only turn `canPurchaseCancellationOffer` off. Nothing here turns it back on.
     */
    fun updateCancelledStatus() {
        // A null subscription or a null cancelled flag counts as not cancelled and leaves the flag
        // as it is.
        if (_userState.value.google_subscription?.cancelled == true) {
            _statsState.update { it.copy(canPurchaseCancellationOffer = false) }
        }
    }

    /**
     * Launch payment flow for the 50% cancellation offer
     */
    fun onBuyCancellationOfferClicked(context: Context) {
        // Launches four concurrent coroutines; the two collectors run until the ViewModel is
        // cleared, so each click adds another pair of collectors.
        viewModelScope.launch {
            launch {
                val jwt = jwtBuilder.createJwt(emptyMap<String,String>())
                // The cancellation result is ignored and does not gate the billing flow below.
                levelPaymentRepository.cancelSubscription(jwt)
            }
            launch {
                // A null uuid silently skips the billing flow, while the collectors below still
                // start.
                val userId = _userState.value.uuid
                // The passed context must be an Activity, otherwise the cast throws a
                // ClassCastException.
                if (userId != null) {
                    // Use the actual subscribed product ID
                    val subscribedProductId = _statsState.value.currentSubscribedProdId
                    // Launch billing flow with the specific offer ID
                    subsCancelUseCase.paymentProcessor.launchBillingFlow(
                        context as Activity, 
                        subscribedProductId, 
                        userId,
                        "offer-cancellation-50" // Use the specific offer ID for the 50% discount
                    )
                }
            }

            // Start collecting payment state updates
            launch {
                // The product ID is read once when this coroutine starts, so it depends on
                // loadUserStats having already stored it.
                subsCancelUseCase.getNewPurchaseDetails(_statsState.value.currentSubscribedProdId)
                    .collect { purchase ->
                        handlePurchase(purchase, context)
                    }
            }
            launch {
                subsCancelUseCase
                    .hasPaymentFailed()
                    .collect { status ->
                        if (status) {
                            _statsState.update {
                                it.copy(
                                    cancellationOfferPurchaseState = PaymentProcessor.ProductState.PAYMENT_FAILED
                                )
                            }
                        }
                    }
            }
        }
    }


    /**
     * Handle purchase completion
     */
    private suspend fun handlePurchase(purchase: Purchase?, context: Context) {
        // A null purchase is ignored; otherwise the state is marked purchased and acknowledged
        // before the server call, so the UI updates even if that call fails.
        if (purchase == null) return
        _statsState.update {
            it.copy(cancellationOfferPurchaseState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
        }
        // Uses the device's ANDROID_ID as the device identifier sent to the server.
        val installId =
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
        // Missing uuid or token are sent as empty strings instead of stopping the call.
        val userId = _userState.value.uuid ?: ""
        val jwtToken = _userState.value.jwt_token ?: ""
        val userObject =
            mapOf(
                "device_id" to installId,
                "device_type" to "1",
                "last_location" to "",
                "user_id" to userId,
                "auth_token" to jwtToken,
            )
        val jwt = jwtBuilder.createJwt(userObject, false, false)
        val result =
            mySubscriptionRepo.callAppActivity(
                jwt,
            )

        // The cast happens before the status check and gives null when the data is of another
        // type.
        val appActivityResponse = result.data as? AppActivityResponse
        if (result.status == Status.SUCCESS) {
            val responseUser = appActivityResponse?.user
            // The user is saved only when the response has a non-empty uuid, so a partial response
            // cannot overwrite the stored user.
            if (responseUser != null && !responseUser.uuid.isNullOrEmpty()) {
                userDataRepository.updateData(responseUser)
            }
            _statsState.update {
                // updatePaymentDate becomes an empty string when the response has no premium_till.
                it.copy(updatePaymentDate = appActivityResponse?.user?.premium_till ?: "")
            }
            val purchaseId = purchase.orderId

            // Get discounted price from backend directly
            val discountedProductData = _statsState.value.discountedProductData
            if (discountedProductData != null) {
                val priceStr = discountedProductData.discountedPrice
                // Keeps only the integer part that follows a leading non-digit prefix, for example
                // "₹499.00" becomes "499"; a string that starts with a digit is left unchanged.
                val amount = priceStr?.replace("[^\\d]+(\\d+)(\\.\\d+)?".toRegex(), "$1")
                // A null currency is passed as an empty string.
                getPriceInINR(
                    discountedProductData.currency
                        ?: "",
                    { data ->

                    }
                )
            }
        }
    }
}
