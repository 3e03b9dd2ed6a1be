/*
 * Drives a payment screen: it loads page content and store prices into one PaymentPageState flow,
 * sends a purchase to Razorpay when the user's country is "IN" or to Stripe otherwise, and asks
 * the backend to verify each reported payment before it publishes completion flags for the UI.
 * Screen actions enter through onEvent, which either changes state at once or launches a coroutine
 * in viewModelScope. Gateway results come back through verifyRazorpayPayment and
 * handleStripePaymentSuccess. The many coroutines share the same MutableStateFlows and change them
 * with update, so two concurrent copies of the state don't drop each other's fields. Choosing a
 * gateway suspends on userCountryDeferred, so a purchase cannot get past that step until the
 * deferred is completed.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_payments.data.LevelPaymentRepository
import level.game.feature_payments.data.PaymentApiService
import level.game.feature_payments.data.RazorpayPaymentProcessor
import level.game.feature_payments.data.RazorpayPaymentState
import level.game.feature_payments.data.StripePaymentProcessor
import level.game.feature_payments.domain.CheckSubscriptionResponse
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.domain.StripeVerifyTransactionRequest
import level.game.level_core.components.LevelContext
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.SubsDetail
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.networking.Status
import java.util.Currency
import java.util.Locale

/**
 * The collaborators are internal so that other code in the same module can reach them;
 * CountryFromIpFetcher is handed this instance during init. As a DefaultLifecycleObserver it
 * re-checks the subscription in onResume, but only for a lifecycle it has been registered with.
 */
class PaymentsViewModel(
    internal val paymentProcessor: PaymentProcessor,
    internal val razorpayPaymentProcessor: RazorpayPaymentProcessor,
    internal val stripePaymentProcessor: StripePaymentProcessor,
    internal val paymentApiService: PaymentApiService,
    internal val jwtBuilder: JwtBuilder,
    internal val levelPaymentRepository: LevelPaymentRepository,
    internal val userDataRepository: UserDataRepository,
    internal val preferencesManager: DataPreferencesManager,
    internal val levelContext: LevelContext,
    private val coreApiService: CoreApiService,
    internal val newCommonApiService: NewCommonApiService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the product whose Razorpay purchase has just been verified. verifyRazorpayPayment sets
     * it before it dispatches LoadSubsProductsDetails, and the polling loop compares each queried
     * card against it to decide whether to stop or keep polling.
     */
    private var pollingProductId: String? = null
    /**
     * A new subscription polling loop starts only while this is null. No code here sets it back to
     * null, so after the first LoadSubsProductsDetails every later one is ignored for the life of
     * the view model, including one whose loop has already finished.
     */
    private var pollingJob: Job? = null
    /**
     * Holds the coroutine of the current OnBuyClicked order flow. OnBuyClicked and
     * resetPaymentFlow cancel it before anything else, so a stale flow that is still waiting on
     * the country or the order call cannot go on to open a checkout.
     */
    private var paymentJob: Job? = null

    /**
     * Starts as a default User() rather than null, so reads of uuid, email or contact during
     * startup give the defaults of that object. It is replaced once by the first stored user in
     * init, and again by UpdateUserContactDetails. Its uuid goes into every token that carries a
     * user_id.
     */
    internal val authUser = MutableStateFlow<User?>(User())
    
    /**
     * The single source of state for the page. Coroutines write it through update, which retries
     * its lambda until the compare-and-set succeeds, so a field changed by one coroutine is not
     * lost when another copies the state at the same time.
     */
    internal val _paymentPageState = MutableStateFlow(PaymentPageState())
    
    // Expose in-app payment state from RazorpayPaymentProcessor
    val inAppPaymentState = razorpayPaymentProcessor.paymentState

    /**
     * Cleared when a purchase starts with useGooglePlay and in resetPaymentFlow; no code in this
     * class sets it to a non-null value.
     */
    private val _payOrderResponse = MutableStateFlow<PayOrderResponse?>(null)
    val payOrderResponse = _payOrderResponse.asStateFlow()
    
    /**
     * Cleared together with _payOrderResponse on a useGooglePlay purchase and in resetPaymentFlow.
     */
    private val _purchaseCompleted = MutableStateFlow<PayOrderResponse?>(null)
    val purchaseCompleted = _purchaseCompleted.asStateFlow()
    
    /**
     * Set to true after a verified Razorpay purchase of SCHOOL or LEVEL_IAP, or when the discount
     * lookup matches the update2 page's product title. It is cleared when a useGooglePlay purchase
     * starts and in resetPaymentFlow.
     */
    private val _isStoryTrialVisible = MutableStateFlow(false)
    val isStoryTrialVisible = _isStoryTrialVisible.asStateFlow()

    // Stripe payment state (for international users)
    val stripePaymentState = stripePaymentProcessor.paymentState

    // Stripe purchase completion state
    private val _stripePurchaseCompleted = MutableStateFlow<PayOrderResponse?>(null)
    /**
     * Set to a PayOrderResponse whose paymentType is the product id once a verified Stripe
     * purchase of any product other than SCHOOL has been confirmed; cleared only in
     * resetPaymentFlow.
     */
    val stripePurchaseCompleted = _stripePurchaseCompleted.asStateFlow()

    /**
     * The Stripe counterpart of the story trial flag. It is set after a verified Stripe SCHOOL
     * purchase or a matching discount, and unlike _isStoryTrialVisible it is not cleared when
     * OnBuyClicked starts; only resetPaymentFlow clears it.
     */
    private val _isStripeStoryTrialVisible = MutableStateFlow(false)
    val isStripeStoryTrialVisible = _isStripeStoryTrialVisible.asStateFlow()

    /**
     * Starts empty with a blank gradient and no products. SetUpsellData fills it with a copy of
     * the main page state taken when that event arrives, so later price or discount changes in
     * _paymentPageState are not carried over until SetUpsellData is sent again.
     */
    internal val _upsellPaymentPageState = MutableStateFlow(
        UpsellPageState(
            bgGradient = Triple("", "", 0),
            currentProductId = null,
            productCardDetails = emptyList(),
            newPaymentPageData = null,
            discountDetails = null
        )
    )
    val upsellPaymentPageState = _upsellPaymentPageState.asStateFlow()

    // Track which product was last purchased from UI
    // The user's first subscription (SubscriptionStatusLoader)
    internal val discountedProductState = MutableStateFlow<SubsDetail?>(null)

    // The event id of the last LoadUiData (ContactUpdateLoader)
    internal val contactUpdateState = MutableStateFlow<String?>(null)

    /**
     * Written with the product id at the start of every OnBuyClicked order flow.
     */
    private val _lastPurchasedProductId = MutableStateFlow<String?>(null)

    /**
     * Holds the last result of a plain subscription check, which has no product in its token. It
     * is refreshed in init and in onResume and becomes null whenever the check fails. It is one of
     * the inputs that paymentPageState combines.
     */
    private val _subscriptionStatus = MutableStateFlow<CheckSubscriptionResponse?>(null)

    // Completed with the user's country; payment gateway selection waits on it
    internal val userCountryDeferred = CompletableDeferred<String>()

    /**
     * The five coroutines start independently, and nothing orders them against one another. The
     * subscription check below may therefore build its token before authUser holds the stored
     * user.
     */
    init {
        viewModelScope.launch {
            // first() takes only the user stored at this moment and stops collecting. Later
            // changes to the stored data reach authUser only through the contact-update path in
            // onEvent.
            authUser.value = userDataRepository.data.first()
        }
        viewModelScope.launch {
            // Run for its country lookup. shouldUseRazorpay, and through it every purchase,
            // suspends on userCountryDeferred until some code completes it.
            CountryFromIpFetcher(this@PaymentsViewModel).run()
        }
        viewModelScope.launch {
            // Every state the Razorpay processor emits clears the loading flag, whatever that
            // state is. This is what ends the spinner that OnBuyClicked turns on once the
            // processor reports progress, success or failure. The collect never returns, so this
            // coroutine lives as long as viewModelScope.
            inAppPaymentState.collect {
                _paymentPageState.update { state -> state.copy(isLoadingUiData = false) }
            }
        }
        viewModelScope.launch {
            // The same rule for Stripe: any state that stripePaymentState emits turns
            // isLoadingUiData off.
            stripePaymentState.collect {
                _paymentPageState.update { state -> state.copy(isLoadingUiData = false) }
            }
        }
        viewModelScope.launch {
            // Passing no product id and false builds a token that carries only user_id.
            _subscriptionStatus.value = checkUserSubscriptionStatus(null, false)
        }
    }

    /**
     * The lambda passes on only the page state; the other four flows just take part in combine.
     * combine emits nothing until all five inputs have produced a value, so until then collectors
     * see the PaymentPageState() given to stateIn. stateIn drops values equal to the current one,
     * so a change in another input shows up only if the page state itself differs.
     * WhileSubscribed(5000L) keeps the upstream running for five seconds after the last collector
     * leaves, for example across a configuration change.
     */
    val paymentPageState = combine(
        paymentProcessor.inAppPaymentsQueryingCompleted,
        paymentProcessor.subsPaymentsQueryingCompleted,
        _paymentPageState,
        _upsellPaymentPageState,
        _subscriptionStatus
    ) { _, _, state, _, _ ->
        state
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), PaymentPageState())
    
    /**
     * Picks a currency code in three steps. It first uses the matching card's currency if that is
     * not empty. Next it uses the stored userCurrency if that is set and is not "INR". Otherwise
     * it derives the currency from the default locale, and falls back to "INR" if that fails. Each
     * write to preferences runs in a launched coroutine, so the stored value can change after this
     * method has already returned. For example, a card with currency "USD" returns "USD"; with no
     * card, a stored "INR" and an en_US locale, the result is "USD".
     */
    private fun getCurrencyForProduct(productId: String): String {
        // First check if we have product card details with currency
        val productDetails = _paymentPageState.value.productCardDetails.find {
            it.productId == productId
        }
        productDetails?.currency?.let {
            if (it.isNotEmpty()) {
                // Update user's currency in data store if it's different
                viewModelScope.launch {
                    // Writes only when the stored value differs, so repeated price queries don't
                    // rewrite the same currency.
                    if (preferencesManager.userCurrency != it) {
                        preferencesManager.userCurrency = it
                        if (Constants.IS_DEBUG_MODE) {
                            Log.d("PaymentPage:", "Updated user currency to $it from product details")
                        }
                    }
                }
                return it
            }
        }
        
        // Return user's currency if set and not INR
        val userCurrency = preferencesManager.userCurrency
        // A stored "INR" is skipped on purpose: it falls through to the locale check, so a device
        // in another region can still get its local currency.
        if (userCurrency.isNotEmpty() && userCurrency != "INR") {
            return userCurrency
        }
        
        // If not available in product details or currency is INR, detect currency from user's locale
        return try {
            val locale = Locale.getDefault()
            // Currency.getInstance throws for a locale whose country is not a supported ISO 3166
            // code, and such a failure ends up in the catch below.
            val currency = Currency.getInstance(locale)
            val currencyCode = currency.currencyCode
            
            // Update user's currency in data store
            viewModelScope.launch {
                // Unlike the product branch, this write always runs, even when the stored value is
                // already the same code.
                preferencesManager.userCurrency = currencyCode
                if (Constants.IS_DEBUG_MODE) {
                    Log.d("PaymentPage:", "Updated user currency to $currencyCode from locale (${locale.country})")
                }
            }
            
            currencyCode
        } catch (e: Exception) {
            if (Constants.IS_DEBUG_MODE) {
                Log.e("PaymentPage:", "Failed to detect currency from locale, defaulting to INR", e)
            }
            "INR" // Default fallback
        }
    }

    private fun planIndexForProduct(productId: String): Int {
        return when (productId) {
            "level.game.halfyear" -> 1
            "level.game.annual" -> 2
            else -> 0
        }
    }


    /**
     * Resolves the plan id for a store product. It first looks for a planId in the UI data's
     * productCardTitles whose productId matches. An empty or missing planId falls through to a
     * fixed id per product, and any product other than annual or half-year gets the last one.
     */
    private fun getPlanId(productId: String): String {

        val coreProducts =
            _paymentPageState.value.newPaymentPageData?.productCardTitles?.values?.firstOrNull { it.productId == productId }

        // The negation treats an empty planId the same as null, so only a non-empty id from the UI
        // data takes precedence over the fixed ids.
        if (!(coreProducts?.planId.isNullOrEmpty())) {
            return coreProducts?.planId ?: ""
        }

        return when (productId) {
            "level.game.annual" -> "plan_Qw7O71FHbs6tkk"
            "level.game.halfyear" -> "plan_RB9oGS4NbFrfNW"
            else -> "plan_R8KMtNdHEUoUfk"
        }
    }

    /**
     * Check the user's subscription with the backend.
     * With a product id, the token carries the purchase and plan id (Stripe price id when [isStripe]).
     * Returns null on failure.
     */
    internal suspend fun checkUserSubscriptionStatus(productId: String?, isStripe: Boolean): CheckSubscriptionResponse? {
        // Any exception, including one thrown while building the token, gives null, and so does a
        // non-SUCCESS status, so callers cannot tell a failed call apart from a call with no data.
        return try {
            val user = authUser.value
            // Three token shapes are possible: user_id alone when there is no product; user_id
            // with purchase and the card's stripePriceId for Stripe; or user_id with purchase and
            // getPlanId's result otherwise. A Stripe product missing from the loaded cards sends
            // an empty plan_id.
            val token = if (productId != null) {
                if (isStripe) {
                    val stripePriceId = _paymentPageState.value.productCardDetails.find {
                        it.productId == productId
                    }?.stripePriceId ?: ""
                    jwtBuilder.createJwt(
                        mapOf(
                            "user_id" to (user?.uuid ?: ""),
                            "purchase" to true,
                            "plan_id" to stripePriceId
                        )
                    )
                } else {
                    val planId = getPlanId(productId)
                    jwtBuilder.createJwt(
                        mapOf(
                            "user_id" to (user?.uuid ?: ""),
                            "purchase" to true,
                            "plan_id" to planId
                        )
                    )
                }
            } else {
                jwtBuilder.createJwt(mapOf("user_id" to (user?.uuid ?: "")))
            }
            // Only the SUCCESS branch gives back data; any other status is mapped to null below.
            val resource = levelPaymentRepository.checkSubscription(token)
            when (resource.status) {
                Status.SUCCESS -> resource.data
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Handle Stripe payment success - verify transaction with backend
     * @param paymentToken Stripe payment token from payment sheet
     */
    fun handleStripePaymentSuccess(paymentToken: String?) {
        // Runs the Stripe success path. It gives up silently if there is no user uuid, if the
        // processor has no current product, or if that product has no loaded card with a
        // priceValue, so a product missing from productCardDetails is never verified. The order id
        // comes from the processor, not from the payment sheet.
        viewModelScope.launch {
            val userId = authUser.value?.uuid ?: return@launch
            val productId = stripePaymentProcessor.getCurrentProductId() ?: return@launch
            val amount = _paymentPageState.value.productCardDetails.find {
                it.productId == productId
            }?.priceValue ?: return@launch

            val orderId = stripePaymentProcessor.currentOrderId.value
            // An empty order id ends the flow here without calling onPaymentFailed, so the Stripe
            // processor's state is left as it was.
            if (orderId.isNullOrEmpty()) {
                if (Constants.IS_DEBUG_MODE) {
                    Log.e("Stripe:", "‚ùå User.FLUSH - No orderId found, cannot verify payment")
                }
                return@launch
            }

            // The payment sheet's token becomes transaction_id. subscriptionStatus is always true,
            // and the user's uuid serves as the merchant id.
            verifyStripeTransaction(
                orderId = orderId,
                productId = productId,
                transactionId = paymentToken,
                subscriptionStatus = true,
                merchantId = userId
            )
        }
    }

    /**
     * Verify Stripe transaction with backend
     */
    private suspend fun verifyStripeTransaction(
        orderId: String,
        productId: String,
        transactionId: String?,
        subscriptionStatus: Boolean,
        merchantId: String
    ) {
        // The amount comes from the processor's record of the charge, not from the card shown on
        // screen; it is used for logging and for updateUserPlan.
        val finalAmount = stripePaymentProcessor.getCurrentAmount()

        // purchase_time here is in epoch seconds (milliseconds divided by 1000), while
        // generateStripeVerificationData puts raw milliseconds in the same field.
        val verifyRequest = StripeVerifyTransactionRequest(
            order_id = orderId,
            product_id = productId,
            transaction_id = transactionId,
            subscription_status = subscriptionStatus,
            purchase_time = System.currentTimeMillis() / 1000,
            merchant_id = merchantId,
            payment_gateway = "stripe"
        )

        if (Constants.IS_DEBUG_MODE) {
            Log.d("Stripe:", "üîç User.FLUSH - Verifying Stripe transaction with backend")
            Log.d("Stripe:", "üì¶ User.FLUSH - orderId=$orderId, productId=$productId, transactionId=$transactionId, amount=‚Çπ$finalAmount")
        }

        // Call verify endpoint first
        val verifyResult = levelPaymentRepository.verifyStripeTransaction(authJwt(), verifyRequest)
        // After a successful verification the steps run in this order: update the user's plan,
        // post a confirm with status "succeeded", then switch the UI. A status other than SUCCESS
        // or ERROR leaves every flag alone.
        when (verifyResult.status) {
            Status.SUCCESS -> {
                if (Constants.IS_DEBUG_MODE) {
                    Log.d("Stripe:", "‚úÖ User.FLUSH - Transaction verified successfully")
                }

                // Update user plan after successful verification
                stripePaymentProcessor.updateUserPlan(
                    currentProductId = productId,
                    userId = merchantId,
                    amount = finalAmount
                )

                // Generate verification data for analytics
                val verificationData = generateStripeVerificationData(orderId, productId, "succeeded")

                // Call confirm order with verification data
                levelPaymentRepository.confirmStripeOrder(authJwt(), verificationData)

                // Determine which UI to show based on product
                if (productId == LevelProducts.SCHOOL) {
                    // A SCHOOL purchase shows the story trial. Every other product goes through
                    // generateStripeOrderForVerification, which posts a second confirm and
                    // publishes stripePurchaseCompleted.
                    _isStripeStoryTrialVisible.value = true
                } else {
                    generateStripeOrderForVerification(orderId)
                }
            }
            // onPaymentFailed makes the Stripe processor report the failure. No polling starts on
            // this path, and the init collector clears the loading flag once the processor emits.
            Status.ERROR -> {
                // Verification failed - reset processing state, don't start polling
                stripePaymentProcessor.onPaymentFailed("Payment verification failed. Please try again later.")
                if (Constants.IS_DEBUG_MODE) {
                    Log.e("Stripe:", "‚ùå User.FLUSH - Transaction verification failed: ${verifyResult.message}")
                    Log.d("Stripe:", "üîÑ User.FLUSH - Payment processing ended (verification failed)")
                }
            }
            else -> {
                // Ignore loading state
            }
        }
    }

    /**
     * Reads the product id from the processor again and returns without publishing completion if
     * there is none. The confirm call is launched and not awaited, so stripePurchaseCompleted is
     * set before the backend has answered it.
     */
    private fun generateStripeOrderForVerification(orderId: String?) {
        val productId = stripePaymentProcessor.getCurrentProductId() ?: return

        val verificationData = generateStripeVerificationData(
            orderId = orderId,
            productId = productId,
            paymentType = _paymentPageState.value.productCardDetails.find {
                it.productId == productId
            }?.billingPeriod ?: "one_time"
        )

        viewModelScope.launch {     
            levelPaymentRepository.confirmStripeOrder(authJwt(), verificationData)
        }

        // Update UI - payment completed
        _stripePurchaseCompleted.value = PayOrderResponse(paymentType = productId)
    }

    /**
     * Generate verification data for Stripe confirm order API
     */
    private fun generateStripeVerificationData(
        orderId: String?,
        productId: String,
        paymentType: String
    ): StripeVerifyTransactionRequest {
        // The order id fills both order_id and transaction_id. order_id falls back to "" while
        // transaction_id keeps the null. subscription_status is always true, and purchase_time
        // here is epoch milliseconds.
        return StripeVerifyTransactionRequest(
            order_id = orderId ?: "",
            product_id = productId,
            transaction_id = orderId,
            subscription_status = true,
            purchase_time = System.currentTimeMillis(),
            merchant_id = authUser.value?.uuid ?: "",
            payment_gateway = "stripe"
        )
    }


    /**
     * Token for the payment calls: the default claims (user id, auth token, app version).
     */
    private suspend fun authJwt(): String = jwtBuilder.createJwt(emptyMap())

    /**
     * Suspends until userCountryDeferred has a value, then picks Razorpay only for an exact,
     * case-sensitive "IN"; any other code, including an empty one, goes to Stripe. If the deferred
     * is never completed, the caller stays suspended until its coroutine is cancelled.
     */
    internal suspend fun shouldUseRazorpay(): Boolean {
        val userCountry = userCountryDeferred.await()
        return userCountry == "IN"
    }

    /**
     * Branches that only touch state run at once on the caller's thread; network work runs in
     * coroutines launched without waiting. Repeated loading events can therefore overlap, and
     * whichever finishes last writes its result into the state.
     */
    fun onEvent(event: PaymentPageEvents) {
        when (event) {

            PaymentPageEvents.ToggleAllPlansVisibility -> {
                _paymentPageState.update { currentState ->
                    currentState.copy(
                        areAllPlansVisible = !currentState.areAllPlansVisible
                    )
                }
            }

            is PaymentPageEvents.LoadUiData -> {
                // Turns the loading flag on and clears the old error before the request, so the
                // screen shows progress and no stale message while the UI data loads.
                viewModelScope.launch {
                    val startTime = System.currentTimeMillis()
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "üîÑ FETCHING UI DATA")
                    }
                    _paymentPageState.update { currentState ->
                        currentState.copy(
                            isLoadingUiData = true,
                            isError = ""
                        )
                    }
                    // The request name "get_ui_data" is sent together with a token that carries
                    // only the default claims.
                    val result = levelPaymentRepository.getUiData(authJwt(), "get_ui_data")

                    if (Constants.IS_DEBUG_MODE) {
                        var endTime = System.currentTimeMillis()
                        Log.d(
                            "PaymentPage:",
                            "UI data Time Taken: ${(endTime - startTime)}"
                        )
                        Log.d("PaymentPage:", "üìë UI DATA RESULT: $result")
                    }

                    when (result.status) {
                        Status.SUCCESS -> {
                            // A SUCCESS with null data changes nothing here, so isLoadingUiData
                            // stays true unless a processor emission clears it.
                            result.data?.let { paymentPageData ->
                                // Update currency if available in the response
                                if (!paymentPageData.country.isNullOrEmpty()) {
                                    preferencesManager.userCurrency = paymentPageData.country
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.d(
                                            "PaymentPage:",
                                            "üí± Updated user currency to ${paymentPageData.price_bar_currency} from UI data"
                                        )
                                    }
                                }

                                // Placeholder cards are built from the UI data so the page can
                                // show its plans before store prices arrive. Every price is zero
                                // and every currency empty, and the store queries fill them in
                                // later. A card whose title is missing takes getDefaultTitle's
                                // name. The card matching DEFAULT_PRODUCT is marked recommended,
                                // and a card whose planId matches the user's plan is marked
                                // purchased.
                                _paymentPageState.update { currentState ->
                                    // Initialize productCardDetails immediately from uiData
                                    val hardcodedCards = paymentPageData.productCardTitles?.values
                                        ?.mapIndexed { index, card ->
                                            ProductCardDetails(
                                                name = card.title ?: getDefaultTitle(
                                                    card.productId ?: ""
                                                ),
                                                priceLabel = "",
                                                periodLabel = "",
                                                priceValue = 0.0.toBigDecimal(),
                                                originalPriceValue = 0.0.toBigDecimal(),
                                                currency = "",
                                                isRecommended = card.productId == LevelProducts.DEFAULT_PRODUCT,
                                                isSubscription = true,
                                                productId = card.productId ?: "",
                                                footerContent = null,
                                                benefits = null,
                                                description = card.description,
                                                originalPriceString = "",
                                                isPurchased = (paymentPageData.userPlan?.planId == card.planId),
                                                planId = card.planId ?: ""
                                            )
                                        }

                                    // The card list is replaced in full, so prices from any
                                    // earlier store query are discarded each time the UI data
                                    // loads. selectedProductId becomes the server's
                                    // defaultProduct, or DEFAULT_PRODUCT when that is null.
                                    currentState.copy(
                                        paymentPageData = paymentPageData,
                                        newPaymentPageData = paymentPageData,
                                        isLoadingUiData = false,
                                        selectedProductId = paymentPageData.defaultProduct
                                            ?: LevelProducts.DEFAULT_PRODUCT,
                                        productCardDetails = hardcodedCards ?: emptyList()
                                    )
                                }
                                
                                // Always call update2 if needed, even if url/ID changed
                                paymentPageData.update2?.let { updatePage ->
                                    val trimmedUrl = updatePage.url?.trim() ?: ""
                                    if (!updatePage.id.isNullOrEmpty() || trimmedUrl.isNotEmpty()) {
                                        if (trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://")) {
                                            if (Constants.IS_DEBUG_MODE) {
                                                Log.d(
                                                    "PaymentPage:",
                                                    "üîó Setting up WebView URL from update2: $trimmedUrl (id: ${updatePage.id})"
                                                )
                                            }
                                            // The URL and id are stored before the asynchronous
                                            // fetch, so the discount lookup started further down
                                            // in this same coroutine already sees them even though
                                            // the fetch has not returned.
                                            _paymentPageState.update { currentState ->
                                                currentState.copy(
                                                    newUiUrl = trimmedUrl,
                                                    newUiId = updatePage.id
                                                )
                                            }
                                            
                                            // Load WebView URL asynchronously without blocking UI data rendering
                                            viewModelScope.launch {
                                                // Runs in its own coroutine so the page can render
                                                // without waiting. A failure is only logged, and the
                                                // newUiUrl and newUiId stored above stay in place.
                                                try {
                                                    val urlData = levelPaymentRepository.getUpdate2Url(authJwt(), updatePage.id, trimmedUrl)
                                                    if (Constants.IS_DEBUG_MODE) {
                                                        Log.d(
                                                            "PaymentPage:",
                                                            "üåê WebView URL Response: $urlData"
                                                        )
                                                    }
                                                    // A response replaces the URL, falling back to the
                                                    // trimmed one, and always replaces the id, even with
                                                    // null. It also records the product title that
                                                    // extractProductTitleFromUrl gives, which the
                                                    // discount lookup later compares against.
                                                    urlData?.let {
                                                        val productTitle = it.url?.let { url ->
                                                            extractProductTitleFromUrl(url)
                                                        }
                                                        _paymentPageState.update { currentState ->
                                                            currentState.copy(
                                                                newUiUrl = it.url ?: trimmedUrl,
                                                                newUiId = it.id,
                                                                newUIProductTitle = productTitle
                                                            )
                                                        }
                                                        if (Constants.IS_DEBUG_MODE) {
                                                            Log.d(
                                                                "PaymentPage:",
                                                                "‚úÖ WebView URL loaded: ${it.url}, extracted product title: $productTitle"
                                                            )
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    if (Constants.IS_DEBUG_MODE) {
                                                        Log.e(
                                                            "PaymentPage:",
                                                            "‚ùå Error loading WebView URL",
                                                            e
                                                        )
                                                    }
                                                    // URL loading failed but UI data is already displayed
                                                }
                                            }
                                        } else {
                                            if (Constants.IS_DEBUG_MODE) {
                                                Log.w(
                                                    "PaymentPage:",
                                                    "‚ö†Ô∏è Update2 URL is invalid: $trimmedUrl"
                                                )
                                            }
                                        }
                                    }
                                }
                                
                                // The discount lookup runs only when the stored currency equals
                                // DEFAULT_USER_CURRENCY or is null. This check reads the
                                // preference after the write at the top of this branch.
                                if (preferencesManager.userCurrency == Constants.DEFAULT_USER_CURRENCY
                                    || preferencesManager.userCurrency == null
                                ) {
                                    // A nested dispatch: it launches its own coroutine and this
                                    // one does not wait for it.
                                    onEvent(PaymentPageEvents.GetDiscountedProductData())
                                }
                            }
                        }

                        Status.ERROR -> {
                            // On failure the loading flag goes off and isError holds the server
                            // message, or a fixed text when the message is null, for the UI to
                            // show.
                            _paymentPageState.update { currentState ->
                                currentState.copy(
                                    isLoadingUiData = false,
                                    isError = result.message ?: "Failed to load UI data"
                                )
                            }
                            if (Constants.IS_DEBUG_MODE) {
                                Log.e("PaymentPage:", "‚ùå UI DATA ERROR: ${result.message}")
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            // There is no loading flag for FAQs. A failed or still-loading result is only logged,
            // so whatever FAQs the state already held are kept.
            PaymentPageEvents.LoadFAQs -> {

                if (Constants.IS_DEBUG_MODE) {
                    Log.d("PaymentPage:", "‚ùì LOADING FAQS")
                }
                viewModelScope.launch {
                    val result = levelPaymentRepository.getFaq(authJwt())
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "üìë FAQS RESULT: $result")
                    }
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { faqs ->
                                _paymentPageState.update { currentState ->
                                    currentState.copy(faqs = faqs)
                                }
                                if (Constants.IS_DEBUG_MODE) {
                                    Log.d("PaymentPage:", "‚úÖ FAQS LOADED: ${faqs.data.size} items")
                                }
                            }
                        }

                        Status.ERROR -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.e("PaymentPage:", "‚ùå FAQS ERROR: ${result.message}")
                            }
                        }

                        else -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.d("PaymentPage:", "‚è≥ FAQS LOADING...")
                            }
                        }
                    }
                }
            }

            // Loaded the same way as the FAQs: state changes only on SUCCESS with data, and the
            // other outcomes are only logged.
            PaymentPageEvents.LoadTestimonials -> {
                if (Constants.IS_DEBUG_MODE) {
                    Log.d("PaymentPage:", "üí¨ LOADING TESTIMONIALS")
                }
                viewModelScope.launch {
                    val result = levelPaymentRepository.getTestimonials(authJwt())
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "üìë TESTIMONIALS RESULT: $result")
                    }
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { testimonials ->
                                _paymentPageState.update { currentState ->
                                    currentState.copy(testimonials = testimonials)
                                }
                                if (Constants.IS_DEBUG_MODE) {
                                    Log.d(
                                        "PaymentPage:",
                                        "‚úÖ TESTIMONIALS LOADED: ${testimonials.size} items"
                                    )
                                }
                            }
                        }

                        Status.ERROR -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.e("PaymentPage:", "‚ùå TESTIMONIALS ERROR: ${result.message}")
                            }
                        }

                        else -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.d("PaymentPage:", "‚è≥ TESTIMONIALS LOADING...")
                            }
                        }
                    }
                }
            }

            is PaymentPageEvents.LoadSubsProductsDetails -> {
                // Polls the store for one subscription product after a purchase. Each pass waits
                // first and then queries, so even the first query is delayed by
                // pollingState.currentDelayMs. The loop ends when currentAttempt reaches
                // maxAttempts, or earlier through the break below. The starting state is one
                // calculateNextPollingState step past PaymentConfig.initialPollingState.
                if (pollingJob == null) {
                    pollingJob = viewModelScope.launch {
                        if (Constants.IS_DEBUG_MODE) {
                            Log.d("PaymentPage:", "Querying SUBS Products")

                        }

                        var pollingState =
                            PaymentConfig.calculateNextPollingState(PaymentConfig.initialPollingState)
                        do {
                            if (Constants.IS_DEBUG_MODE) {

                                Log.e(
                                    "BillingClient:",
                                    "Polling attempt ${pollingState.currentAttempt + 1}, delay: ${pollingState.currentDelayMs}ms"
                                )
                            }

                            delay(pollingState.currentDelayMs)

                            try {

                                val queryCardDetails = paymentProcessor.getCardDetails(
                                    listOf(event.eventId),
                                    BillingClient.ProductType.SUBS
                                )
                                if (Constants.IS_DEBUG_MODE) {
                                    Log.d(
                                        "BillingClient:",
                                        "queryCardDetails $queryCardDetails"
                                    )
                                }

                                // Stops polling, without touching state, when some returned
                                // product is purchased but no purchased entry matches
                                // pollingProductId. For example, if the query returns a purchased
                                // monthly card while pollingProductId is annual, the loop ends
                                // here.
                                if (queryCardDetails.any { it.isPurchased } && !queryCardDetails.any { it.productId == pollingProductId && it.isPurchased }) {
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.d(
                                            "BillingClient:",
                                            "Current Purchasing product not completed"
                                        )
                                    }
                                    break
                                }

                                // An empty query result keeps the existing cards instead of
                                // clearing the page.
                                _paymentPageState.update {
                                    it.copy(
                                        productCardDetails = if (queryCardDetails.isNotEmpty()) queryCardDetails else it.productCardDetails
                                    )
                                }

                                // Pricing uses the first returned card that has a currency. If no
                                // card has one, only the raw list written above remains in the
                                // state.
                                val product = queryCardDetails.filter {
                                    !it.currency.isNullOrEmpty()
                                }.firstOrNull()

                                product?.let {
                                    // Called after the update above, so getCurrencyForProduct
                                    // finds this card in the state and returns the card's own
                                    // currency before it tries the stored or locale values.
                                    val currency = getCurrencyForProduct(it.productId)
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.e(
                                            "BillingClient:",
                                            "Got currency: $currency"
                                        )
                                    }



                                    // For INR the price drops a ".00" part. For example, an
                                    // originalPriceValue that prints as "499.00" gives
                                    // substringBefore "499" and substringAfter "00", so the label
                                    // shows "499". Other currencies keep the full string, for
                                    // example "4.99".
                                    val substringBefore =
                                        it.originalPriceValue.toString().substringBefore(".")
                                    val substringAfter =
                                        it.originalPriceValue.toString().substringAfter(".")

                                    val finalPrice =
                                        if (product.currency == "INR") {

                                            if (substringAfter != "00")
                                                substringBefore + ","
                                            else
                                                substringBefore
                                        } else {
                                            it.originalPriceValue.toString()
                                        }

                                    val originalPricedetailed =
                                        it.originalPriceValue.toString()

                                    // Takes originalPriceString from just after the currency code
                                    // and parses it, rounds down to two decimals, and uses zero
                                    // when it does not parse. For example, "USD12.499" gives
                                    // "12.499", which FLOOR turns into 12.49. When the code does
                                    // not occur in the string, or the currency is null,
                                    // substringAfter returns the whole string.
                                    val totalAmountBigDecimal =
                                        (it.originalPriceString?.substringAfter(
                                            it.currency ?: ""
                                        )
                                            ?.toBigDecimalOrNull()?.setScale(
                                                2,
                                                java.math.RoundingMode.FLOOR
                                            )
                                            ?: 0.0.toBigDecimal())

                                    val totalAmount = totalAmountBigDecimal.toString()

                                    // Applies the same INR trimming to the parsed amount; for
                                    // example, 1299.00 becomes "1299".
                                    val updatedPrice = if (product.currency == "INR") {

                                        val substringBefore =
                                            totalAmount.substringBefore(".")
                                        val substringAfter =
                                            totalAmount.substringAfter(".")

                                        if (substringAfter != "00")
                                            substringBefore + ","
                                        else
                                            substringBefore

                                    } else {
                                        totalAmount.toString()
                                    }

                                    // Maps the billing period to a suffix for the card; any period
                                    // not listed here gets an empty label.
                                    val durationLabel = when (product.billingPeriod) {
                                        "MONTH" -> "/month"
                                        "YEAR" -> "/year"
                                        "HALF_YEARLY" -> "/6mo"
                                        "WEEK" -> "/week"
                                        "DAY" -> "/day"
                                        "SINGLE" -> "/one-time"
                                        else -> ""
                                    }
                                    // Gathers the benefits of every card currently in the state
                                    // into one list, turning a null text into "". The result is
                                    // attached to the single card built next.
                                    val updatedBenefits =
                                        _paymentPageState.value.productCardDetails.flatMap { current ->
                                            current.benefits?.map { item ->
                                                if (item.text.isNullOrEmpty()) item.copy(text = "") else item
                                            } ?: emptyList()
                                        }

                                    // Built from the first returned card while taking the name and
                                    // pricing from the card chosen above; the query asks for one
                                    // product id. The state then holds exactly this one card, and
                                    // the placeholder cards from the UI data are dropped.
                                    val productCardDetails = queryCardDetails.first().copy(
                                        name = product.name,
                                        priceLabel = "$currency $finalPrice",
                                        originalPriceString = "$currency $updatedPrice",
                                        priceValue = totalAmountBigDecimal,
                                        originalPriceValue = originalPricedetailed.toBigDecimal(),
                                        currency = currency,
                                        periodLabel = durationLabel,
                                        benefits = updatedBenefits
                                    )

                                    _paymentPageState.update { currentState ->
                                        currentState.copy(
                                            productCardDetails = listOf(
                                                productCardDetails

                                            )
                                        )
                                    }

                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.e(
                                            "BillingClient:",
                                            "products updated card details ${
                                                productCardDetails
                                            }"
                                        )
                                    }
                                }

                                if (queryCardDetails.any { it.productId == pollingProductId && it.isPurchased } || queryCardDetails.none { it.productId == pollingProductId && it.isPurchased }) {
                                    pollingState =
                                        PaymentConfig.calculateNextPollingState(pollingState)

                                    // This log call is not guarded by IS_DEBUG_MODE, so it runs on
                                    // every pass through this branch.
                                    Log.e(
                                        "BillingClient:",
                                        "Polling attempt ${pollingState.currentAttempt}, next delay: ${pollingState.currentDelayMs}ms"
                                    )
                                } else {
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.d(
                                            "BillingClient:",
                                            "Product is purchased, no need to poll information. break here."
                                        )
                                    }

                                    pollingState = PaymentConfig.initialPollingState.copy(
                                        maxAttempts = pollingState.maxAttempts.minus(1)
                                    )
                                }
                            } catch (e: Exception) {
                                // An exception skips the pollingState update, so the next pass
                                // runs with the same attempt count and the same delay.
                                if (Constants.IS_DEBUG_MODE) {
                                    Log.e(
                                        "BillingClient:",
                                        "Query product fail: ${e.message}"
                                    )
                                }
                            }

                        } while (pollingState.currentAttempt < pollingState.maxAttempts)
                    }
                }
            }

            // Queries the one-time SCHOOL product from the store. Nothing changes in the state
            // when no returned product has a currency.
            PaymentPageEvents.LoadInAppProductDetails -> {
                if (Constants.IS_DEBUG_MODE) {
                    Log.d("PaymentPage:", "Querying INAPP Products")
                }
                viewModelScope.launch {
                    val inAppProducts =
                        paymentProcessor.getCardDetails(
                            listOf(LevelProducts.SCHOOL),
                            BillingClient.ProductType.INAPP
                        )

                    val product = inAppProducts.filter {
                        !it.currency.isNullOrEmpty()
                    }.firstOrNull()

                    product?.let {
                        val currency = getCurrencyForProduct(it.productId)
                        if (Constants.IS_DEBUG_MODE) {
                            Log.e("BillingClient:", "Got currency: $currency")
                        }
                        // Formats each in-app card with the same INR trimming and floored total
                        // that the subscription polling uses. The cards get the period label
                        // "Forever" and the merged benefits of the current cards.
                        _paymentPageState.update { state ->
                            state.copy(
                                productCardDetails = inAppProducts.map { productDetail ->
                                    val substringBefore =
                                        productDetail.originalPriceValue.toString()
                                            .substringBefore(".")

                                    val substringAfter =
                                        productDetail.originalPriceValue.toString()
                                            .substringAfter(".")

                                    val finalPrice =
                                        if (productDetail.currency == "INR") {

                                            if (substringAfter != "00")
                                                substringBefore + ","
                                            else
                                                substringBefore

                                        } else {
                                            productDetail.originalPriceValue.toString()
                                        }

                                    val originalPricedetailed =
                                        productDetail.originalPriceValue.toString()

                                    val totalAmountBigDecimal =
                                        (productDetail.originalPriceString?.substringAfter(
                                            productDetail.currency ?: ""
                                        )
                                            ?.toBigDecimalOrNull()?.setScale(
                                                2,
                                                java.math.RoundingMode.FLOOR
                                            )
                                            ?: 0.0.toBigDecimal())

                                    val totalAmount = totalAmountBigDecimal.toString()

                                    val updatedPrice =
                                        if (productDetail.currency == "INR") {

                                            val substringBefore =
                                                totalAmount.substringBefore(".")
                                            val substringAfter =
                                                totalAmount.substringAfter(".")

                                            if (substringAfter != "00")
                                                substringBefore + ","
                                            else
                                                substringBefore

                                        } else {
                                            totalAmount.toString()
                                        }

                                    val updatedBenefits =
                                        _paymentPageState.value.productCardDetails.flatMap { current ->
                                            current.benefits?.map { item ->
                                                if (item.text.isEmpty()) item.copy(text = "") else item
                                            } ?: emptyList()
                                        }
                                    productDetail.copy(
                                        name = productDetail.name,
                                        priceLabel = "$currency $finalPrice",
                                        originalPriceString = "$currency $updatedPrice",
                                        priceValue = totalAmountBigDecimal,
                                        originalPriceValue = originalPricedetailed.toBigDecimal(),
                                        currency = currency,
                                        benefits = updatedBenefits,
                                        periodLabel = "Forever"
                                    )
                                }

                            )
                        }

                        if (Constants.IS_DEBUG_MODE) {
                            Log.e(
                                "BillingClient:",
                                "products updated ${
                                    _paymentPageState.value.productCardDetails
                                }"
                            )
                        }

                        _paymentPageState.update { currentState ->
                            currentState.copy(
                                productCardDetails = inAppProducts.map { card ->
                                    card.copy(
                                        currency = currency
                                    )
                                }

                            )
                        }

                    }
                }
            }

            is PaymentPageEvents.OnProductSelected -> {
                // Only records the selection; no query or purchase starts.
                _paymentPageState.update { currentState ->
                    currentState.copy(selectedProductId = event.productId)
                }
            }

            is PaymentPageEvents.GetDiscountedProductData -> {
                // Asks the backend for product discounts with "get_product_discount". When both
                // the update2 URL and id are stored, they are sent too, so the lookup is tied to
                // that page.
                viewModelScope.launch {
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "Getting user purchase details")
                    }
                    val result = when {
                        // Use the update2 page for the discount lookup when its URL and id are known
                        !_paymentPageState.value.newUiUrl.isNullOrEmpty() && !_paymentPageState.value.newUiId.isNullOrEmpty() -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.d(
                                    "PaymentPage:",
                                    "üí∞ Using discount lookup with URL: ${_paymentPageState.value.newUiUrl}"
                                )
                            }
                            levelPaymentRepository.getUserPurchaseDetails(
                                authJwt(),
                                "get_product_discount",
                                _paymentPageState.value.newUiId,
                                _paymentPageState.value.newUiUrl
                            )
                        }

                        else -> {
                            levelPaymentRepository.getUserPurchaseDetails(authJwt(), "get_product_discount")
                        }
                    }

                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "üí∞ DISCOUNTED ITEMS RESULT: $result")
                    }
                    when (result.status) {
                        Status.SUCCESS -> {
                            // Considers only discount entries priced with the rupee symbol and
                            // takes the first whose product_id is set. Entries in any other
                            // currency are ignored even for Stripe users.
                            result.data?.let { discountedItems ->
                                val productCardData =
                                    discountedItems.product_discount_data?.filter {
                                        it.currency_symbol == "₹"
                                    }?.find {
                                        it.product_id !== null
                                    }
                                // Shows both trial views only when that entry has a discount and
                                // its product id equals the title taken from the update2 URL. For
                                // example, a URL whose last segment is "milestone" gives the title
                                // "milestone", which must equal the entry's product_id.
                                if (productCardData?.discount_available == true && !_paymentPageState.value.newUIProductTitle.isNullOrEmpty()
                                    && productCardData.product_id == _paymentPageState.value.newUIProductTitle
                                ) {
                                    _isStoryTrialVisible.value = true
                                    _isStripeStoryTrialVisible.value = true
                                }

                                // With no matching discount entry, selectedProductId becomes
                                // currentProductId, replacing whatever the user selected before.
                                _paymentPageState.update { currentState ->
                                    currentState.copy(
                                        discountedItems = discountedItems,
                                        selectedProductId = productCardData?.product_id
                                            ?: currentState.currentProductId
                                    )
                                }
                                if (Constants.IS_DEBUG_MODE) {
                                    Log.d(
                                        "PaymentPage:",
                                        "‚úÖ DISCOUNTED ITEMS LOADED: ${discountedItems} items"
                                    )
                                    Log.d("PaymentPage:", "‚úÖ selected product ID updated -> ${productCardData?.product_id}")
                                }
                            }
                        }

                        Status.ERROR -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.e("PaymentPage:", "‚ùå DISCOUNTED ITEMS ERROR: ${result.message}")
                            }
                        }

                        else -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.d("PaymentPage:", "‚è≥ DISCOUNTED ITEMS LOADING...")
                            }
                        }
                    }
                }
            }

            is PaymentPageEvents.OnBuyClicked -> {
                // Reset the previous in-app payment state
                if (event.useGooglePlay) {
                    // Razorpay state and the in-app flags are reset only when the purchase comes
                    // with useGooglePlay. Stripe state is reset only in resetPaymentFlow.
                    razorpayPaymentProcessor.resetPaymentState()
                    // Reset processing flags
                    _payOrderResponse.value = null
                    _purchaseCompleted.value = null
                    _isStoryTrialVisible.value = false
                }

                // Cancel any existing payment job
                paymentJob?.cancel()
                // Cancellation is cooperative, so the old flow stops at its next suspension point,
                // such as the country wait or a network call, before the new flow starts.
                paymentJob = null
                paymentJob = viewModelScope.launch {
                    _lastPurchasedProductId.value = event.productId
                    // Turns loading on and clears every gateway error. The flag is turned off
                    // again by the processors' emissions, collected in init, or by the error
                    // branches below.
                    _paymentPageState.update {
                        it.copy(
                            isLoadingUiData = true,
                            subscriptionError = null,
                            razorpayError = null,
                            stripeError = null
                        )
                    }

                    try {
                        // A user without a phone number or email sends empty strings to the
                        // gateway.
                        val userPhoneNumber = authUser.value?.contact_number ?: ""
                        val userEmail = authUser.value?.email ?: ""

                        // Detect user's country to determine payment gateway
                        val useRazorpay = shouldUseRazorpay()
                        if (Constants.IS_DEBUG_MODE) {
                            Log.d("PaymentPage:", "üí≥ Payment Gateway Selection - Amount: ${event.price}")
                            Log.d("PaymentPage:", "Using Razorpay: $useRazorpay")
                        }

                        // Razorpay receives event.price unchanged. Stripe receives the price
                        // passed through the currency's toMinorAmount when toCurrency gives a
                        // non-null value, and the raw price otherwise.
                        val orderResult = if (useRazorpay) {
                            // Use Razorpay for Indian users
                            razorpayPaymentProcessor.getOrderToken(
                                amount = event.price,
                                email = userEmail,
                                contactNumber = userPhoneNumber,
                                productId = event.productId
                            )
                        } else {
                            // Use Stripe for international users
                            stripePaymentProcessor.getOrderToken(
                                amount = getCurrencyForProduct(event.productId)
                                    .toCurrency()?.toMinorAmount(event.price) ?: event.price,
                                email = userEmail,
                                contactNumber = userPhoneNumber,
                                productId = event.productId
                            )
                        }

                        when (orderResult.status) {
                            Status.SUCCESS -> {
                                val orderId = orderResult.data

                                // The Razorpay key is fetched for every purchase. If that call
                                // throws, the catch below reports the error as a Razorpay failure.
                                if (useRazorpay) {
                                    // Razorpay flow
                                    val razorpayKeyId = paymentApiService.getRazorpayKeyId(authJwt()).keyId

                                    // Start Razorpay payment processor
                                    razorpayPaymentProcessor.onPlanSelect(
                                        planId = null,
                                        orderId = orderId,
                                        productId = event.productId,
                                        paymentType = if (event.isSubscription) "subscription" else "one_time",
                                        keyId = razorpayKeyId,
                                        residentialCountry = userCountryDeferred.await()
                                    )

                                    // Launch Razorpay checkout
                                    // Check product price - ‚Çπ1 uses test mode (always successful)
                                    val fallbackAmount = 1000 // Default ‚Çπ10 in paise
                                    // When event.price is null, the fixed fallbackAmount is used
                                    // instead.
                                    val productPrice = event.price?.toLong()?.toMinorAmount() ?: fallbackAmount.toMinorAmount()
                                    val isTestMode = productPrice.toDouble().toMajorAmount() == 1.0


                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.d("PaymentPage:", "üîì Product Price: ‚Çπ${productPrice.toMajorAmount()}, isTestMode: $isTestMode")
                                    }

                                    // startRazorpayPayment launches its own coroutine in
                                    // viewModelScope, so once this call is made, cancelling
                                    // paymentJob no longer stops the checkout start.
                                    startRazorpayPayment(
                                        activity = event.activity,
                                        amount = productPrice.toInt(),
                                        productName = event.productName ?: "Level Game",
                                        productDescription = event.productDescription ?: "",
                                        productId = event.productId,
                                        orderId = orderId
                                    )
                                } else {
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.d(
                                            "Stripe:",
                                            "üí≥ User.FLUSH - Starting Stripe payment"
                                        )
                                        Log.d(
                                            "Stripe:",
                                            "üì¶ User.FLUSH - orderId=$orderId, productId=${event.productId}"
                                        )
                                    }

                                    // Use Stripe Payment Sheet (native SDK)
                                    val amount = getCurrencyForProduct(event.productId)
                                        .toCurrency()?.toMinorAmount(event.price) ?: event.price

                                    // The amount is converted the same way as for the order call
                                    // above, so the order and the payment sheet use the same
                                    // value.
                                    stripePaymentProcessor.startPayment(
                                        activity = event.activity,
                                        orderId = orderId,
                                        productId = event.productId,
                                        userEmail = userEmail,
                                        userName = authUser.value?.name ?: "",
                                        amount = amount
                                    )
                                }

                            }

                            Status.ERROR -> {
                                // The message goes to the error field of the gateway that was
                                // chosen, so the UI can tell a Razorpay error from a Stripe one.
                                _paymentPageState.update {
                                    if (useRazorpay) {
                                        it.copy(
                                            isLoadingUiData = false,
                                            razorpayError = orderResult.message
                                        )
                                    } else {
                                        it.copy(
                                            isLoadingUiData = false,
                                            stripeError = orderResult.message
                                        )
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        // The gateway is chosen again in the catch so the message lands in the
                        // matching error field; the country is already known by then, so no new
                        // lookup is needed.
                        val useRazorpay = shouldUseRazorpay()
                        _paymentPageState.update {
                            if (useRazorpay) {
                                it.copy(
                                    isLoadingUiData = false,
                                    razorpayError = "Payment failed: ${e.message}"
                                )
                            } else {
                                it.copy(
                                    isLoadingUiData = false,
                                    stripeError = "Payment failed: ${e.message}"
                                )
                            }
                        }
                    }
                }
            }

            is PaymentPageEvents.SetUpsellData -> {
                // Copies the main state's cards, page data and discount details as they are now,
                // together with the gradient and product from the event.
                viewModelScope.launch {
                    _upsellPaymentPageState.update {
                        it.copy(
                            bgGradient = event.bgGradient,
                            currentProductId = event.currentProductId,
                            productCardDetails = _paymentPageState.value.productCardDetails,
                            newPaymentPageData = _paymentPageState.value.newPaymentPageData,
                            discountDetails = _paymentPageState.value.discountDetails
                        )
                    }
                }
            }

            // Clears only the three error fields; isError from UI loading is left as it is.
            PaymentPageEvents.ClearErrors -> {
                _paymentPageState.update {
                    it.copy(
                        subscriptionError = null,
                        razorpayError = null,
                        stripeError = null
                    )
                }
            }

            // The check and the flag update both happen before the coroutine first suspends,
            // because viewModelScope dispatches on Main.immediate, so a second click in the same
            // frame sees the flag. On success the flag stays set; only the error paths and the
            // exception path clear it.
            PaymentPageEvents.LinkStudentPlan -> {
                // Prevent duplicate clicks
                if (_paymentPageState.value.isStudentPlanLinking) {
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "‚ö†Ô∏è Student plan linking already in progress, ignoring duplicate click")
                    }
                    return
                }

                viewModelScope.launch {
                    _paymentPageState.update { it.copy(isStudentPlanLinking = true) }

                    try {
                        // Uses the in-memory user first and falls back to the stored user; if
                        // neither has a uuid, an empty id is sent.
                        val userUuid = authUser.value?.uuid ?: userDataRepository.data.first().uuid ?: ""
                        if (Constants.IS_DEBUG_MODE) {
                            Log.d("PaymentPage:", "üîó Calling link student plan API for user: $userUuid")
                        }

                        // The token carries only user_id.
                        val result = levelPaymentRepository.linkStudentPlan(jwtBuilder.createJwt(mapOf("user_id" to userUuid)))

                        when (result.status) {
                            Status.SUCCESS -> {
                                val url = result.data?.linkUrl
                                if (!url.isNullOrEmpty()) {
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.d("PaymentPage:", "‚úÖ Student plan linked successfully, redirecting to: $url")
                                    }
                                    // The URL acts as a one-time navigation signal for the UI,
                                    // which must send StudentPlanLinkOpened afterwards.
                                    _paymentPageState.update { it.copy(studentPlanLinkUrl = url) }
                                } else {
                                    if (Constants.IS_DEBUG_MODE) {
                                        Log.e("PaymentPage:", "‚ùå Link student plan succeeded but no URL in response")
                                    }
                                    // A SUCCESS response without a URL is treated as a failure, so
                                    // the user sees an error and can try again.
                                    _paymentPageState.update {
                                        it.copy(
                                            isStudentPlanLinking = false,
                                            subscriptionError = "Failed to link student plan. Please try again."
                                        )
                                    }
                                }
                            }
                            Status.ERROR -> {
                                if (Constants.IS_DEBUG_MODE) {
                                    Log.e("PaymentPage:", "‚ùå Failed to link student plan: ${result.message}")
                                }
                                _paymentPageState.update {
                                    it.copy(
                                        isStudentPlanLinking = false,
                                        subscriptionError = result.message ?: "Failed to link student plan. Please try again."
                                    )
                                }
                            }
                            else -> {
                                // Loading state already set above
                            }
                        }
                    } catch (e: Exception) {
                        if (Constants.IS_DEBUG_MODE) {
                            Log.e("PaymentPage:", "‚ùå Exception while linking student plan: ${e.message}", e)
                        }
                        _paymentPageState.update {
                            it.copy(
                                isStudentPlanLinking = false,
                                subscriptionError = "Failed to link student plan: ${e.message}"
                            )
                        }
                    }
                }
            }

            // Clears the URL so the same link is not opened again when the state is collected
            // again. isStudentPlanLinking is left unchanged.
            PaymentPageEvents.StudentPlanLinkOpened -> {
                _paymentPageState.update { it.copy(studentPlanLinkUrl = null) }
            }

            is PaymentPageEvents.UpdateUserContactDetails -> {
                // The contact details travel as claims in the token rather than in a request body.
                viewModelScope.launch {
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("PaymentPage:", "üìû Updating user contact details: phone=${event.contactNumber}, email=${event.email}")
                    }

                    val result = levelPaymentRepository.updateUserInfo(
                        jwtBuilder.createJwt(
                            mapOf(
                                "email" to event.email,
                                "contact" to event.contactNumber,
                                "countryCode" to event.countryCode
                            )
                        )
                    )

                    // Only a successful update writes the new phone and email to storage and to
                    // authUser; countryCode is sent but not stored. A failure is only logged and
                    // nothing changes on screen.
                    when (result.status) {
                        Status.SUCCESS -> {
                            // The stored user takes the new details, and authUser follows it.
                            val updatedUser = userDataRepository.data.first().copy(
                                contact_number = event.contactNumber,
                                email = event.email
                            )
                            userDataRepository.updateData(updatedUser)
                            authUser.value = updatedUser
                            if (Constants.IS_DEBUG_MODE) {
                                Log.d("PaymentPage:", "‚úÖ Contact details updated successfully")
                            }
                        }
                        Status.ERROR -> {
                            if (Constants.IS_DEBUG_MODE) {
                                Log.e("PaymentPage:", "‚ùå Failed to update contact details: ${result.message}")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

        }
    }

    /**
     * Verify a Razorpay payment with the backend, then update the user's plan and show the matching UI.
     */
    fun verifyRazorpayPayment(
        razorpayOrderId: String? = null,
        razorpaySubscriptionId: String? = null,
        paymentId: String,
        signature: String,
        productId: String
    ) {
        // Verifies with the backend first. Only on SUCCESS does it update the user's plan and then
        // either show the trial or start polling; on ERROR it only reports the failure. Either the
        // order id or the subscription id may be null in the map that is sent.
        viewModelScope.launch {
            if (Constants.IS_DEBUG_MODE) {
                Log.d("Razorpay:", "üîç User.FLUSH - Verifying payment with backend")
                Log.d("Razorpay:", "üì¶ User.FLUSH - orderId=$razorpayOrderId, paymentId=$paymentId")
                Log.d("Razorpay:", "üì¶ User.FLUSH - subscriptionId=$razorpaySubscriptionId")
                Log.d("Razorpay:", "üîç User.FLUSH - Current razorpayOrderId: ${razorpayPaymentProcessor.currentRazorpayOrderId.value}")
                Log.d("Razorpay:", "üîç User.FLUSH - Current razorpaySubscriptionId: ${razorpayPaymentProcessor.currentRazorpaySubscriptionId.value}")
            }

            // Call verify endpoint first
            val verificationData = mapOf(
                "razorpay_order_id" to razorpayOrderId,
                "razorpay_subscription_id" to razorpaySubscriptionId,
                "razorpay_payment_id" to paymentId,
                "razorpay_signature" to signature,
                "product_id" to productId,
                "gateway" to "razorpay",
                "status" to "success"
            )

            val verifyResult = levelPaymentRepository.verifyPayment(authJwt(), verificationData)
            when (verifyResult.status) {
                Status.SUCCESS -> {
                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("Razorpay:", "‚úÖ User.FLUSH - Payment verified successfully")
                    }

                    // An amount exists only while the processor's state is Success; in any other
                    // state updateUserPlan receives null.
                    val finalAmount = (razorpayPaymentProcessor.paymentState.value as? RazorpayPaymentState.Success)?.amount

                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("Razorpay:", "üîç User.FLUSH - finalAmount=$finalAmount")
                        Log.d("Razorpay:", "üîç User.FLUSH - currentProductId=$productId")
                    }

                    razorpayPaymentProcessor.updateUserPlan(
                        currentProductId = productId,
                        userId = authUser.value?.uuid ?: "",
                        amount = finalAmount
                    )

                    if (Constants.IS_DEBUG_MODE) {
                        Log.d("Razorpay:", "üîç User.FLUSH - Updating user plan")
                        Log.d("Razorpay:", "üîç User.FLUSH - Processing COMPLETE ‚úÖ")
                    }

                    // Verification successful - show appropriate UI
                    if (productId == LevelProducts.SCHOOL || productId == LevelProducts.LEVEL_IAP) {
                        // One-time products show the story trial directly, since a one-time
                        // purchase has no subscription to poll for.
                        _isStoryTrialVisible.value = true
                    } else {
                        // For other products, trigger subscription polling
                        pollingProductId = productId
                        // pollingProductId is set before the dispatch, so the loop's checks
                        // compare against this product. If a polling job has already been created,
                        // the dispatch does nothing.
                        onEvent(PaymentPageEvents.LoadSubsProductsDetails(productId))
                    }
                }
                Status.ERROR -> {
                    // Verification failed - show error
                    if (Constants.IS_DEBUG_MODE) {
                        Log.e("Razorpay:", "‚ùå User.FLUSH - Payment verification failed: ${verifyResult.message}")
                        Log.d("Razorpay:", "üîç User.FLUSH - Processing complete (verification failed) ‚ùå")
                    }

                    // The processor's failure state reaches the UI through inAppPaymentState, and
                    // the init collector clears the loading flag when it is emitted.
                    razorpayPaymentProcessor.onPaymentFailed(
                        "Payment verification failed: ${verifyResult.message}"
                    )
                }
                else -> {
                    // Ignore loading state
                }
            }
        }
    }

    /**
     * Launches the checkout in its own viewModelScope coroutine. When OnBuyClicked calls this,
     * email and contactNumber keep their null defaults.
     */
    fun startRazorpayPayment(
        activity: Activity,
        email: String? = null,
        contactNumber: String? = null,
        amount: Int,
        productName: String,
        productDescription: String,
        productId: String?,
        orderId: String?
    ) {
        viewModelScope.launch {
            razorpayPaymentProcessor.startPayment(
                activity = activity,
                orderId = orderId,
                email = email,
                contactNumber = contactNumber,
                amount = amount,
                productName = productName,
                productDescription = productDescription,
                productId = productId
            )
        }
    }

    /**
     * Cancels the order flow and returns both gateways, all completion flags and the three error
     * fields to their starting values, and marks the current product as unpurchased.
     * isLoadingUiData and the subscription polling job are not touched here.
     */
    fun resetPaymentFlow() {
        paymentJob?.cancel()
        paymentJob = null

        _paymentPageState.update {
            it.copy(
                currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED
            )
        }

        // Reset in-app payment state and processing flags
        razorpayPaymentProcessor.resetPaymentState()
        _payOrderResponse.value = null
        _purchaseCompleted.value = null
        _isStoryTrialVisible.value = false

        _paymentPageState.update {
            it.copy(
                subscriptionError = null,
                razorpayError = null,
                stripeError = null
            )
        }

        // Reset Stripe payment state and processing flags
        stripePaymentProcessor.resetPaymentState()
        _stripePurchaseCompleted.value = null
        _isStripeStoryTrialVisible.value = false
    }

    /**
     * Any product id not listed, including an empty one, gets "Monthly Plan".
     */
    private fun getDefaultTitle(productId: String): String {
        return when (productId) {
            LevelProducts.MONTHLY_PLAN -> "Monthly Plan"
            LevelProducts.HALF_YEAR -> "Half Yearly Plan"
            LevelProducts.ANNUAL -> "Annual Plan"
            else -> "Monthly Plan"
        }
    }

    /**
     * Uses only the text after the last slash. A trailing slash gives "", and a value without any
     * slash is used whole. The keywords are checked in order, so a segment such as
     * "summer-discount-bestseller" gives "discount". A segment without any keyword is returned
     * unchanged.
     */
    private fun extractProductTitleFromUrl(url: String?): String {
        // Extract product identifier from URL (e.g., "http://10.0.2.2:3000/milestone")
        // Map common path segments to product IDs if needed
        val path = url?.substringAfterLast("/") ?: return ""
        return when {
            path.contains("milestone", ignoreCase = true) -> "milestone"
            path.contains("discount", ignoreCase = true) -> "discount"
            path.contains("bestseller", ignoreCase = true) -> "bestseller"
            else -> path
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            if (Constants.IS_DEBUG_MODE) {
                Log.d(
                    "PaymentPage:",
                    "Checking for user subscriptions"
                )
            }
            // Runs on every resume, and a failed check stores null, replacing the previous status.
            _subscriptionStatus.value = checkUserSubscriptionStatus(null, false)
        }
        super.onResume(owner)
    }

}
