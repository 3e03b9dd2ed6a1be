/*
 * Connects the app to Google Play Billing and to a Razorpay checkout. It keeps per-product state,
 * store details and the last purchase in state flows keyed by product id. Construction starts the
 * billing connection and registers flows for the known products. Product details are fetched when
 * the connection comes up, or when a stale cache gets its first observer. launchBillingFlow sends
 * INR-priced products to Razorpay while useRazorpay is on and Play is not forced, and opens the
 * Play sheet otherwise. Play results come back through onPurchasesUpdated and refreshPurchases,
 * and Razorpay results through razorPaySuccess or razorPayError; all of them feed the same state
 * flows.
 */
package level.game.level_core.data

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.razorpay.Checkout
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.R
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.domain.User
import org.json.JSONObject

/**
 * Acts as lifecycle observer, purchase listener and connection listener at once: the BillingClient
 * built in init reports both purchases and connection changes to this instance. defaultScope runs
 * most follow-up work, but several paths launch their own IO or Main scopes instead.
 */
class PaymentProcessor(
    context: Context,
    private val defaultScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val knownInAppProducts: List<String>,
    private val knownSubscriptionProducts: List<String>,
    private val userDataRepository: UserDataRepository,
    private val razorpayClient: RazorpayClientWrapper
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Filled once in init from the first value of userDataRepository.data. Both Razorpay checkout
     * builders do nothing while it is null, and its uuid goes into the payment notes.
     */
    var userData: User? = null

    /**
     * Only getPurchaseHistoryDetails fills it, with subscription purchases newest first;
     * getUnpurchasedTransactions reads it.
     */
    val purchaseHistoryFlow = MutableStateFlow<List<Purchase>>(emptyList())

    /**
     * Elapsed-realtime stamp of the last product details request. Starting four hours in the past
     * makes the first check in addProductFlows count as expired, and onProductDetailResponse
     * rewinds it to the same value after a failed answer so the next observer asks again.
     */
    private var productDetailsResponseTime = -DateUtils.HOUR_IN_MILLIS * 4

    /**
     * Last purchase seen for each product id. It is set when a purchase is consumed, found
     * acknowledged, or paid through Razorpay, and resetTheFlows clears it to null.
     */
    private val productIdWithPurchaseDetails: HashMap<String, MutableStateFlow<Purchase?>> = HashMap()

    /**
     * Latest purchase completed in this session: published after a consume, after acknowledging a
     * new Play purchase, or after a captured Razorpay payment. resetTheFlows sets it back to null.
     */
    val newPurchasesDetails: MutableStateFlow<Purchase?> = MutableStateFlow(null)

    internal val billingClient: BillingClient

    /**
     * Delay before the next reconnect attempt. It doubles on each retry up to fifteen minutes and
     * returns to one second after a successful setup.
     */
    private var reconnectMilliseconds = 1000L

    /**
     * One state flow per registered product id. setProductState and the public query methods
     * quietly skip ids that addProductFlows never registered.
     */
    private val productStateMap: HashMap<String, MutableStateFlow<ProductState>> = HashMap()

    /**
     * Store details per product, null until a details response arrives. The subscriber count of
     * each flow drives the lazy refetch set up in addProductFlows.
     */
    internal val productDetailsMap: HashMap<String, MutableStateFlow<ProductDetails?>> = HashMap()

    /**
     * Purchases whose consume call is still awaited, so a second consumePurchase for the same
     * purchase returns at once instead of consuming twice.
     */
    private val purchaseConsumptionInProcess: MutableSet<Purchase> = HashSet()

    /**
     * Carries the product ids of each consumed purchase. With no replay, a collector that
     * subscribes after an emit does not receive it.
     */
    private val purchaseConsumedFlow = MutableSharedFlow<List<String>>()
    val consumedPurchases: SharedFlow<List<String>>
        get() = purchaseConsumedFlow.asSharedFlow()

    /**
     * True from an accepted Play launch until a purchase update, a Razorpay callback or a failure
     * clears it; onResume skips its refresh while it is set. The Razorpay path never raises it.
     */
    internal val billingFlowInProcess = MutableStateFlow(false)

    /**
     * Set by onProductDetailResponse once the non-dynamic in-app query answers, or when any
     * non-dynamic query fails.
     */
    val inAppPaymentsQueryingCompleted = MutableStateFlow(false)

    /**
     * Set by onProductDetailResponse once a non-dynamic answer contains a subscription, or when
     * any non-dynamic query fails.
     */
    val subsPaymentsQueryingCompleted = MutableStateFlow(false)

    /**
     * When false, launchBillingFlow always uses Play, whatever the currency.
     */
    internal var useRazorpay = true

    /**
     * Product ids that are consumed instead of acknowledged after a Play purchase, which lets them
     * be bought again. razorPaySuccess also consumes ids that match its own prefix rule.
     */
    internal val autoConsumePlan = mutableSetOf<String>()

    /**
     * Raised by Play errors other than cancel, developer error and already owned, and by every
     * Razorpay failure path. Only resetFailedPaymentState and resetTheFlows lower it.
     */
    private val paymentFailedFlow = MutableStateFlow(false)

    init {

        // Pending one-time purchases are enabled, so Play can report purchases in the PENDING
        // state, which setProductStateFromPurchase maps to PRODUCT_STATE_PENDING.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // The connection result arrives asynchronously in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient.startConnection(this)
        autoConsumePlan.add("level.game.gift3")
        autoConsumePlan.add("level.game.gift6")
        autoConsumePlan.add("level.game.courses")
        autoConsumePlan.add("level.game.premium")
        // Responses only fill ids already present in productDetailsMap, so the known products are
        // registered here, before any details can arrive.
        initializeFlows()
        // Loads the user once for the Razorpay checkout; later changes in the repository are not
        // picked up.
        CoroutineScope(Dispatchers.IO).launch {
            val collectedData = userDataRepository.data.first()
            userData = collectedData
            isPaymentFailed().collect { }
        }
    }

    /**
     * canPurchase treats only UNPURCHASED and PAYMENT_FAILED as buyable, while isPurchased is true
     * only for PURCHASED_AND_ACKNOWLEDGED.
     */
    enum class ProductState {
        PRODUCT_STATE_UNPURCHASED, PRODUCT_STATE_PENDING, PRODUCT_STATE_PURCHASED, PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED, PAYMENT_FAILED
    }

    /**
     * Creates the state, details and purchase flows for each id. Flows already stored for a
     * repeated id are overwritten, which is why addInAppProducts filters out known ids first.
     */
    private fun addProductFlows(productsList: List<String>) {
        for (product in productsList) {
            val productState = MutableStateFlow(ProductState.PRODUCT_STATE_UNPURCHASED)
            val productDetails = MutableStateFlow<ProductDetails?>(null)
            val purchaseDetails = MutableStateFlow<Purchase?>(null)
            // Re-query product details once someone starts observing them and the cache is stale.
            productDetails.subscriptionCount
                .map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { productDetailsAvailable ->
                    if (productDetailsAvailable) {
                        // Only the change from zero to some subscribers triggers this check. The
                        // stamp is shared by all products, so when two products gain observers
                        // within four hours only the first one refetches, and that request covers
                        // every registered product.
                        val nowTimestamp = SystemClock.elapsedRealtime()
                        val productDetailsCacheExpired =
                            nowTimestamp - productDetailsResponseTime > DateUtils.HOUR_IN_MILLIS * 4
                        if (productDetailsCacheExpired) {
                            // The stamp moves before the request so other observers do not start
                            // duplicate queries; onProductDetailResponse later overwrites it with
                            // the answer time, or rewinds it on failure.
                            productDetailsResponseTime = nowTimestamp
                            getAvailableProductsAsync()
                        }
                    }
                }
                .launchIn(defaultScope)
            productStateMap[product] = productState
            productDetailsMap[product] = productDetails
            productIdWithPurchaseDetails[product] = purchaseDetails
        }
    }

    /**
     * Consumes through Play. On OK, or whenever isRazorpay is set, it publishes the consumed ids
     * and the purchase and marks each product PURCHASED. A Razorpay purchase carries its payment
     * id as the token, so isRazorpay lets the success steps run whatever Play answers.
     */
    internal suspend fun consumePurchase(purchase: Purchase, isRazorpay: Boolean = false) {
        if (purchase in purchaseConsumptionInProcess) {
            return
        }

        purchaseConsumptionInProcess += purchase
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        val result = billingClient.consumePurchase(consumeParams)
        // Removed before the result is checked, so a failed consume can be tried again by a later
        // refresh.
        purchaseConsumptionInProcess.remove(purchase)
        // Consumed products end in PURCHASED rather than PURCHASED_AND_ACKNOWLEDGED. isPurchased
        // then reports false, and canPurchase stays false until resetTheFlows sets the state back
        // to UNPURCHASED.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK || isRazorpay) {
            // The emits run in a separate coroutine, so observers may see the state updates below
            // before newPurchasesDetails changes.
            defaultScope.launch {
                purchaseConsumedFlow.emit(purchase.products)
                newPurchasesDetails.value = purchase
            }
            for (product in purchase.products) {
                productIdWithPurchaseDetails[product]?.value = purchase
                setProductState(product, ProductState.PRODUCT_STATE_PURCHASED)
            }
        }
    }

    /**
     * Builds one query entry per id, all with the same product type; an empty id list yields an
     * empty list.
     */
    private fun createProductDetailsParamsList(
        productIds: List<String>, productType: String
    ): List<QueryProductDetailsParams.Product> {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()

        for (id in productIds) {
            val productBuilder =
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(productType)
            productList.add(productBuilder.build())
        }

        return productList
    }

    /**
     * Opens the Razorpay checkout for a subscription that already exists on the Razorpay side,
     * passing subscriptionId where an order flow would pass an order id. Nothing happens while
     * userData is null, and a JSON error raises paymentFailedFlow.
     */
    private fun createSubscriptionPayment(
        activity: Activity,
        subscriptionId: String,
        productDetails: ProductDetails?,
        offerId: String = "",
        period: String = ""
    ) {
        userData?.let { user ->
            val co = Checkout()
            co.setKeyID(activity.getString(R.string.razorpay_key))
            try {
                val options = JSONObject()

                // Null user fields become empty strings, so every key is present in the options.
                options.put("name", user.name ?: "")
                options.put("description", "Subscription: ${productDetails?.description ?: ""}")
                options.put("subscription_id", subscriptionId)
                options.put("image", user.image_url ?: "")
                options.put("theme.color", "#0F0622")
                // Currency and amount come from the same offer choice: the offer with offerId, or
                // the first offer when offerId is empty.
                options.put("currency", getCurrency(productDetails, offerId))
                options.put("amount", getRazorpayAmount(productDetails, offerId))

                val prefill = JSONObject()
                prefill.put("email", user.email ?: "")
                prefill.put("contact", user.contact_number ?: "")
                prefill.put("name", user.name ?: "")
                options.put("prefill", prefill)

                val retry = JSONObject()
                retry.put("enabled", true)
                retry.put("max_count", 4)
                options.put("retry", retry)

                // The notes echo the product, offer and user, so razorPaySuccess can read
                // product_id back from the fetched payment.
                options.put("notes", JSONObject(mapOf(
                    "product_id" to (productDetails?.productId ?: ""),
                    "offer_id" to offerId,
                    "user_id" to (user.uuid ?: ""),
                    "subscription_type" to period
                )))

                options.put("send_sms_hash", true)

                options.put("remember_customer", true)

                // Only the name field is locked in the checkout form; email and contact stay
                // editable.
                val readonly = JSONObject()
                readonly.put("email", false)
                readonly.put("contact", false)
                readonly.put("name", true)
                options.put("readonly", readonly)

                // The checkout is opened on the main thread because this method is reached from an
                // IO coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    co.open(activity, options)
                }
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    paymentFailedFlow.emit(true)
                }
            }
        }
    }

    /**
     * Sends up to two details queries, one for in-app ids and one for known subscription ids. Each
     * answer goes to onProductDetailResponse as a non-dynamic response, which sets the matching
     * completion flag.
     */
    private fun getAvailableProductsAsync() {
        // Everything that is not a known subscription is queried as an in-app product.
        val inAppProducts = productStateMap.keys.filter { product ->
            knownInAppProducts.contains(product) || !knownSubscriptionProducts.contains(product)
        }.toList()

        // Products added through addInAppProducts are included, since they are registered in
        // productStateMap but absent from knownSubscriptionProducts.
        if (inAppProducts.isNotEmpty()) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        createProductDetailsParamsList(
                            inAppProducts, BillingClient.ProductType.INAPP
                        )
                    )
                    .build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
                onProductDetailResponse(billingResult, productDetailsResult.productDetailsList)
            }
        }

        if (knownSubscriptionProducts.isNotEmpty()) {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        createProductDetailsParamsList(
                            knownSubscriptionProducts, BillingClient.ProductType.SUBS
                        )
                    )
                    .build()

            // The two queries run independently and may answer in either order.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
                onProductDetailResponse(billingResult, productDetailsResult.productDetailsList)
            }
        }
    }

    /**
     * For a subscription, returns the currency of the first pricing phase of the chosen offer; for
     * a one-time product, its offer currency. Any missing piece falls back to INR, which
     * launchBillingFlow then routes to Razorpay. Example: a subscription whose offerId matches no
     * offer gets INR.
     */
    private fun getCurrency(productDetails: ProductDetails?, offerId: String = ""): String {
        if (productDetails?.productType == BillingClient.ProductType.SUBS) {
            val subscriptionOffers =
                if (offerId.length > 0) {
                    productDetails.subscriptionOfferDetails?.find { it.offerId == offerId }
                } else {
                    productDetails.subscriptionOfferDetails?.first()
                }
            if (subscriptionOffers != null) {
                return subscriptionOffers.pricingPhases.pricingPhaseList.first().priceCurrencyCode
            }
        } else if (productDetails?.oneTimePurchaseOfferDetails != null) {
            return productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode
        }
        return "INR"
    }

    // Play prices are in micros; dividing by 10000 gives the smallest currency unit.
    private fun getRazorpayAmount(productDetails: ProductDetails?, offerId: String = ""): Long {
        if (productDetails?.productType == BillingClient.ProductType.SUBS) {
            val subscriptionOffers =
                if (offerId.length > 0) {
                    productDetails.subscriptionOfferDetails?.find { it.offerId == offerId }
                } else {
                    productDetails.subscriptionOfferDetails?.first()
                }
            if (subscriptionOffers != null) {
                return subscriptionOffers.pricingPhases.pricingPhaseList.first().priceAmountMicros / 10000
            }
        } else if (productDetails?.oneTimePurchaseOfferDetails != null) {
            return productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros / 10000
        }
        return 0
    }

    /**
     * Returns the billing period of the first pricing phase of the chosen offer as the store gives
     * it, such as P1M, and monthly when the offer is not found.
     */
    private fun getProductRecursionPeriod(productDetails: ProductDetails, offerId: String): String {
        val subscriptionOffers =
            if (offerId.length > 0) {
                productDetails.subscriptionOfferDetails?.find { it.offerId == offerId }
            } else {
                productDetails.subscriptionOfferDetails?.first()
            }
        if (subscriptionOffers != null) {
            return subscriptionOffers.pricingPhases.pricingPhaseList.first().billingPeriod ?: "monthly"
        }
        return "monthly"
    }

    /**
     * Maps the billing period of the chosen offer to a count: P1Y gives 1, while P1M, any other
     * period and a missing offer all give 12.
     */
    private fun getSubscriptionCycles(productDetails: ProductDetails?, offerId: String): Int {
        val subscriptionOffers =
            if (offerId.isNotEmpty()) {
                productDetails?.subscriptionOfferDetails?.find { it.offerId == offerId }
            } else {
                productDetails?.subscriptionOfferDetails?.first()
            }

        val billingPeriod = subscriptionOffers?.pricingPhases?.pricingPhaseList?.first()?.billingPeriod

        return when (billingPeriod) {
            "P1Y" -> 1
            "P1M" -> 12
            else -> 12
        }
    }

    /**
     * Subscription ids are registered after in-app ids, so an id present in both lists ends up
     * with the subscription set of flows.
     */
    private fun initializeFlows() {
        addProductFlows(knownInAppProducts)
        addProductFlows(knownSubscriptionProducts)
    }

    /**
     * Does nothing until details for productId have loaded. Razorpay takes the purchase when Play
     * is not forced, useRazorpay is on and the currency is INR; otherwise a Play flow is built.
     * Example: a one-time product priced in INR with forceGooglePlay false goes to
     * createRazorpayOrder, while the same product priced in USD opens the Play sheet.
     */
    fun launchBillingFlow(
        activity: Activity?,
        productId: String,
        userId: String,
        offerId: String = "",
        isOneTime: Boolean = false,
        iapId: String = "",
        forceGooglePlay: Boolean = false
    ) {
        val productDetails = productDetailsMap[productId]?.value
        if (productDetails == null) {
            return
        }
        val offers = productDetails.subscriptionOfferDetails
        val currency = getCurrency(productDetails, offerId)
        // With a null activity the Razorpay branch does nothing, and it does not fall back to
        // Play.
        if (!forceGooglePlay && useRazorpay && currency == "INR") {
            if (activity != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (productDetails.productType == BillingClient.ProductType.SUBS) {
                        createRazorpaySubscription(activity, productDetails, offerId)
                    } else {
                        createRazorpayOrder(activity, productDetails, offerId)
                    }
                }
            }
        } else {
            // Subscriptions need an offer token, taken from the named offer or else the first one.
            // A missing or empty token leaves the list empty, and no flow starts.
            val selectedOfferToken = if (offerId.length > 0) {
                offers?.find { it.offerId == offerId }
            } else {
                offers?.first()
            }
            val productDetailsParamsList = if (!isOneTime) {
                listOfNotNull(
                    selectedOfferToken?.offerToken?.takeIf { it.isNotEmpty() }?.let { token ->
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(token)
                            .build()
                    }
                )
            } else {
                // With isOneTime set, the product is sent without any offer token.
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }
            if (productDetailsParamsList.isNotEmpty()) {
                val billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams
                            .newBuilder()
                            .build()
                    )

                // The profile id carries iapId only for one-time purchases that supply it;
                // otherwise both ids are the user id.
                if (isOneTime && iapId.isNotEmpty()) {
                    billingFlowParams.setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(userId)
                        .setObfuscatedProfileId(iapId)
                } else {
                    billingFlowParams.setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(userId)
                        .setObfuscatedProfileId(userId)
                }
                // billingFlowInProcess is raised only after Play accepts the launch, so a rejected
                // launch leaves onResume free to refresh.
                CoroutineScope(Dispatchers.IO).launch {
                    if (activity != null) {
                        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams.build())
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            billingFlowInProcess.emit(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each disconnect schedules one reconnect attempt after the current backoff delay.
     */
    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * A successful setup resets the backoff and fetches product details; a failed one schedules
     * another attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            reconnectMilliseconds = 1000L
            CoroutineScope(Dispatchers.IO).launch { getAvailableProductsAsync() }
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * An OK result with purchases hands them to processPurchaseList as new purchases and returns,
     * leaving processPurchaseList to clear billingFlowInProcess. Every other case, including OK
     * with a null list, clears the flag here.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    processPurchaseList(purchases, null, true)
                    return
                }
            }
            // Cancel, developer error and already owned close the flow without raising
            // paymentFailedFlow.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            }
            else -> {
                paymentFailedFlow.value = true
            }
        }
        defaultScope.launch { billingFlowInProcess.emit(false) }
    }

    /**
     * Picks up purchases made or changed while the app was away, but only when the client is
     * connected and no Play sheet is awaiting its result.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!billingFlowInProcess.value && billingClient.isReady) {
            defaultScope.launch {
                refreshPurchases()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Any Razorpay error raises the failure flag, ends the flow and moves every PENDING product
     * back to UNPURCHASED.
     */
    fun razorPayError(errorCode: Int, errorMessage: String) {
        defaultScope.launch {
            paymentFailedFlow.emit(true)
            billingFlowInProcess.emit(false)
            for (product in productStateMap.entries) {
                if (product.value.value == ProductState.PRODUCT_STATE_PENDING) {
                    setProductState(product.key, ProductState.PRODUCT_STATE_UNPURCHASED)
                }
            }
        }
    }

    /**
     * Confirms a Razorpay payment by fetching it and requiring the status captured. A null or
     * empty id, any other status, or an exception raises paymentFailedFlow. A captured payment
     * becomes a Purchase built from JSON and passes through the same flows as a Play purchase.
     */
    suspend fun razorPaySuccess(paymentId: String?) {
        if (paymentId.isNullOrEmpty()) {
            paymentFailedFlow.emit(true)
            return
        }
        try {
            val paymentResponse = razorpayClient.fetchPayment(paymentId)
                .getOrNull()
            if (paymentResponse?.status == "captured") {
                // A missing or non-string product_id note makes this cast throw, and the catch
                // below turns that into a failure.
                val productId = paymentResponse.notes["product_id"] as String
                if (productId.isEmpty()) {
                    paymentFailedFlow.emit(true)
                    return
                }
                // Razorpay payments are mirrored as a Play-style purchase for the rest of the app.
                val purchasedJson =
                    JSONObject().apply {
                        put("orderId", paymentResponse.orderId)
                        put("packageName", "level.game")
                        put("productId", productId)
                        put("purchaseTime", paymentResponse.createdAt)
                        put("purchaseState", 1)
                        put("purchaseToken", paymentId)
                        put("quantity", 1)
                        put("acknowledged", true)
                    }
                val purchase = Purchase(purchasedJson.toString(), productId)
                // Marked acknowledged at once because no Play acknowledgement applies; the
                // purchase details follow a second later.
                setProductState(productId, ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
                delay(1000)
                productIdWithPurchaseDetails[productId]?.value = purchase
                newPurchasesDetails.emit(purchase)
                // Reads as membership in autoConsumePlan, or else a level.game. prefix with no
                // subscription in the id. Products consumed here then move to PURCHASED in
                // consumePurchase.
                if (productId in autoConsumePlan || productId.startsWith("level.game.") && !productId.contains("subscription")) {
                    defaultScope.launch {
                        consumePurchase(purchase, true)
                    }
                }
                billingFlowInProcess.emit(false)
            } else {
                paymentFailedFlow.emit(true)
            }
        } catch (e: Exception) {
            paymentFailedFlow.emit(true)
            billingFlowInProcess.emit(false)
        }
    }

    /**
     * Returns null for an id that was never registered. The returned flow is tied to the state
     * flow stored now, so it does not follow a flow that resetTheFlows swaps in later.
     */
    fun getProductState(productId: String): Flow<ProductState>? {
        return productStateMap.getOrDefault(productId, null)?.map { it }
    }

    /**
     * Queries in-app purchases, then subscription purchases, and processes both as existing
     * purchases, so neither newPurchasesDetails nor billingFlowInProcess changes. A failed query
     * is logged, and the other type is still processed.
     */
    suspend fun refreshPurchases() {
        val inAppPurchasesResponse =
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        if (inAppPurchasesResponse.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchaseList(inAppPurchasesResponse.purchasesList, knownInAppProducts, false)
        } else {
            Log.e(
                "ContentValues", "Problem getting purchases: " + inAppPurchasesResponse.billingResult.debugMessage
            )
        }

        val subscriptionPurchasesResponse =
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        if (subscriptionPurchasesResponse.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchaseList(
                subscriptionPurchasesResponse.purchasesList, knownSubscriptionProducts, false
            )
        } else {
            Log.e(
                "ContentValues",
                "Problem getting subscriptions: ${subscriptionPurchasesResponse.billingResult.debugMessage}"
            )
        }
    }

    /**
     * Lowers the flag so new collectors of isPaymentFailed stop seeing an earlier failure.
     */
    fun resetFailedPaymentState() {
        paymentFailedFlow.value = false
    }

    /**
     * The old flow is set to UNPURCHASED first, so current collectors see the reset; a fresh flow
     * then replaces it in the map for later lookups. Details flows are kept as they are.
     */
    fun resetTheFlows(productId: String) {
        productStateMap[productId]?.value = ProductState.PRODUCT_STATE_UNPURCHASED
        productStateMap[productId] = MutableStateFlow(ProductState.PRODUCT_STATE_UNPURCHASED)
        productIdWithPurchaseDetails[productId]?.value = null
        paymentFailedFlow.value = false
        newPurchasesDetails.value = null
    }

    /**
     * Calls back true only when the Razorpay response has a subscription id, and false for a null
     * result or id. The callback runs on an IO thread, and it is not invoked at all when the
     * request or the result throws.
     */
    fun cancelSubscription(subscriptionId: String, cancelledSub: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = razorpayClient.cancelSubscription(subscriptionId)
                try {
                    val result = response.getOrNull()
                    if (result != null && result.id != null) {
                        cancelledSub.invoke(true)
                    } else {
                        cancelledSub.invoke(false)
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills purchaseHistoryFlow with the subscription purchases the Play query returns, newest
     * purchaseTime first; a failed query leaves the previous list in place.
     */
    fun getPurchaseHistoryDetails() {
        val queryPurchaseHistoryParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

        defaultScope.launch {
            billingClient.queryPurchasesAsync(queryPurchaseHistoryParams).also { result ->
                if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val sortedList = result.purchasesList.sortedByDescending { it.purchaseTime }
                    purchaseHistoryFlow.update {
                        sortedList
                    }
                }
            }
        }
    }

    /**
     * Exposes the state flow itself, so a collector receives the current value at once.
     */
    fun isPaymentFailed(): Flow<Boolean> = paymentFailedFlow

    /**
     * Unknown ids get a single false value rather than null.
     */
    fun isPurchased(productId: String): Flow<Boolean> {
        val stateFlow = productStateMap[productId]
        return if (stateFlow != null) {
            stateFlow.map { state -> state == ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED }
        } else {
            flow { emit(false) }
        }
    }

    /**
     * True only when details are loaded and the state is UNPURCHASED or PAYMENT_FAILED,
     * re-evaluated whenever either flow changes. Unknown ids get a single false.
     */
    fun canPurchase(productId: String): Flow<Boolean> {
        val detailsFlow = productDetailsMap[productId]
        val stateFlow = productStateMap[productId]

        return if (detailsFlow != null && stateFlow != null) {
            combine(stateFlow, detailsFlow) { state, details ->
                details != null && state != ProductState.PRODUCT_STATE_PURCHASED && state != ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED && state != ProductState.PRODUCT_STATE_PENDING
            }
        } else {
            flow { emit(false) }
        }
    }

    /**
     * Registers ids not yet known and queries their details as in-app products. When the client is
     * not ready, it polls every 500 ms up to 10 times, about 5 seconds, and only logs if still not
     * connected. The new flows stay registered either way.
     */
    suspend fun addInAppProducts(productIds: List<String>) {
        if (productIds.isEmpty()) return
        val newProducts = productIds.filter { it !in productStateMap.keys }
        if (newProducts.isEmpty()) return
        addProductFlows(newProducts)
        if (billingClient.isReady) {
            queryDynamicProductDetails(
                newProducts,
                BillingClient.ProductType.INAPP
            )
        } else {
            var retryCount = 0
            while (!billingClient.isReady && retryCount < 10) {
                delay(500)
                retryCount++
            }
            if (billingClient.isReady) {
                queryDynamicProductDetails(
                    newProducts,
                    BillingClient.ProductType.INAPP
                )
            } else {
                Log.e("PaymentProcessor", "Billing client failed to connect after waiting")
            }
        }
    }

    /**
     * Sets each purchase's product state. For a PURCHASED purchase it then consumes when any of
     * its products is in autoConsumePlan, and otherwise acknowledges it once.
     * isProcessingNewPurchase marks results from a live purchase flow; only then is
     * newPurchasesDetails published after acknowledgement and billingFlowInProcess cleared.
     */
    private fun processPurchaseList(
        purchases: List<Purchase>?,
        productsToUpdate: List<String>?,
        isProcessingNewPurchase: Boolean
    ) {
        val updatedProducts: MutableSet<String> = HashSet()
        if (null != purchases) {
            for (purchase in purchases) {
                for (purchaseProduct in purchase.products) {
                    if (productDetailsMap[purchaseProduct] == null) {
                        continue
                    }
                    updatedProducts.add(purchaseProduct)
                }
                // A pending purchase only updates its state; no consume or acknowledgement happens
                // until Play reports it as PURCHASED.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    setProductStateFromPurchase(purchase)
                    var isConsumable = false
                    defaultScope.launch {
                        for (product in purchase.products) {
                            if (product in autoConsumePlan) {
                                isConsumable = true
                            }
                        }
                        if (isConsumable) {
                            consumePurchase(purchase)
                        } else if (!purchase.isAcknowledged) {
                            val ackResult = billingClient.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            )
                            if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                for (product in purchase.products) {
                                    setProductState(product, ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
                                }
                                if (isProcessingNewPurchase) {
                                    newPurchasesDetails.value = purchase
                                }
                            }
                        }
                        if (isProcessingNewPurchase) {
                            billingFlowInProcess.emit(false)
                        }
                    }
                } else {
                    setProductStateFromPurchase(purchase)
                }
            }
        }
    }

    /**
     * Answers are marked dynamic, so they fill details without setting either completion flag.
     */
    private fun queryDynamicProductDetails(
        productIds: List<String>,
        productType: String
    ) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    createProductDetailsParamsList(
                        productIds,
                        productType
                    )
                )
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
            onProductDetailResponse(billingResult, productDetailsResult.productDetailsList, true)
        }
    }

    /**
     * Example: attempts wait 1 s, 2 s, 4 s and so on, doubling until capped at 900000 ms, which is
     * 15 minutes.
     */
    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(reconnectMilliseconds)
            billingClient.startConnection(this@PaymentProcessor)
        }
        reconnectMilliseconds =
            min((reconnectMilliseconds * 2), (DateUtils.MINUTE_IN_MILLIS * 15))
    }

    /**
     * No-op for ids without a registered state flow.
     */
    internal fun setProductState(product: String, newProductState: ProductState) {
        val oldProductState = productStateMap[product]
        oldProductState?.value = newProductState
    }

    /**
     * Maps the Play purchase state for each registered product. 0 (unspecified) gives UNPURCHASED.
     * 1 gives PURCHASED, or PURCHASED_AND_ACKNOWLEDGED with the purchase stored when it is
     * acknowledged. 2 gives PENDING. Any other value leaves that product unchanged.
     */
    private fun setProductStateFromPurchase(purchase: Purchase) {
        for (product in purchase.products) {
            val productState = productStateMap[product]
            if (productState != null) {
                val newState = when (purchase.purchaseState) {
                    0 -> ProductState.PRODUCT_STATE_UNPURCHASED
                    1 -> {
                        if (purchase.isAcknowledged) {
                            productIdWithPurchaseDetails[product]?.value = purchase
                            ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
                        } else {
                            ProductState.PRODUCT_STATE_PURCHASED
                        }
                    }
                    2 -> ProductState.PRODUCT_STATE_PENDING
                    else -> continue
                }

                productState.value = newState
            }
        }
    }

    /**
     * Stores each returned details object under its product id, skipping ids that are not
     * registered. For a non-dynamic OK answer the flag is chosen by content: any subscription
     * marks subs done, otherwise in-app is marked done. A non-dynamic failure marks both done, and
     * an OK answer with no products sets neither.
     */
    private fun onProductDetailResponse(
        billingResult: BillingResult,
        products: List<ProductDetails>?,
        isDynamic: Boolean = false
    ) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (!products.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    for (details in products) {
                        productDetailsMap[details.productId]?.value = details
                    }
                    if (!isDynamic) {
                        if (products.any { it.productType == BillingClient.ProductType.SUBS }) {
                            subsPaymentsQueryingCompleted.value = true
                        } else {
                            inAppPaymentsQueryingCompleted.value = true
                        }
                    }
                }
            }
        } else if (!isDynamic) {
            CoroutineScope(Dispatchers.IO).launch {
                inAppPaymentsQueryingCompleted.value = true
                subsPaymentsQueryingCompleted.value = true
            }
        }

        // Success stamps the cache with the current time; failure rewinds it four hours, so the
        // next observer triggers a refetch.
        productDetailsResponseTime = if (responseCode == BillingClient.BillingResponseCode.OK) {
            SystemClock.elapsedRealtime()
        } else {
            -DateUtils.HOUR_IN_MILLIS * 4
        }
    }

    /**
     * Store details of the given products as payment page cards: name, store price and currency
     * (originalPriceString is the currency code followed by the amount), billing period, and
     * whether the user holds a completed purchase of it. Empty when the store answers nothing.
     */
    /**
     * A paid store purchase of a product that this processor has not marked purchased yet.
     */
    data class UnpurchasedTransaction(val sku: String, val planId: String?)

    /**
     * The product details the store has answered so far.
     */
    fun getAvailableProducts(): List<ProductDetails> = productDetailsMap.values.mapNotNull { it.value }

    /**
     * Paid, not yet acknowledged purchases of the given products whose state here is still unpurchased.
     */
    fun getUnpurchasedTransactions(products: List<ProductDetails>): List<UnpurchasedTransaction> {
        // Reads purchaseHistoryFlow, which getPurchaseHistoryDetails fills only with subscription
        // purchases, so the result is empty before that call. planId is always null, and a
        // purchase of several products yields one entry per matching product.
        val ids = products.map { it.productId }.toSet()
        return purchaseHistoryFlow.value
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .flatMap { it.products }
            .filter { it in ids && productStateMap[it]?.value == ProductState.PRODUCT_STATE_UNPURCHASED }
            .map { UnpurchasedTransaction(sku = it, planId = null) }
    }

    /**
     * A purchase the server has not verified yet holds its product pending; it does not unlock it.
     */
    fun updateUnlockStatusAfterUnverifiedPurchase(productId: Int) {
        // The numeric id is looked up by its decimal string; an unregistered id changes nothing.
        productStateMap[productId.toString()]?.value = ProductState.PRODUCT_STATE_PENDING
    }

    /**
     * Runs one details query and one purchase query for the same product type and does not use the
     * cached maps, so isPurchased reflects the current Play purchases of that type. Example:
     * 499000000 micros becomes 499.000000, strips to 4.99E+2, and setScale(2, FLOOR) gives 499.00,
     * so an INR product shows INR499.00; 1990000 micros gives 1.99.
     */
    suspend fun getCardDetails(productIds: List<String>, productType: String): List<ProductCardDetails> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(createProductDetailsParamsList(productIds, productType))
            .build()
        val products = billingClient.queryProductDetails(params).productDetailsList ?: emptyList()
        val purchases = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ).purchasesList
        return products.map { product ->
            val isSubscription = product.productType == BillingClient.ProductType.SUBS
            // The last pricing phase of the first offer is the recurring price
            val phase = product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
            // A missing price becomes 0 and shows as 0.00. The currency below still comes from the
            // first phase of the first offer.
            val priceMicros = if (isSubscription) phase?.priceAmountMicros ?: 0L
            else product.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
            val price = java.math.BigDecimal.valueOf(priceMicros, 6).stripTrailingZeros().setScale(2, java.math.RoundingMode.FLOOR)
            val currency = getCurrency(product)
            ProductCardDetails(
                productId = product.productId,
                name = product.name,
                currency = currency,
                priceValue = price,
                originalPriceValue = price,
                originalPriceString = currency + price.toPlainString(),
                isSubscription = isSubscription,
                billingPeriod = if (isSubscription) when (phase?.billingPeriod) {
                    "P1M" -> "MONTH"
                    "P6M" -> "HALF_YEARLY"
                    "P1Y" -> "YEAR"
                    "P1W" -> "WEEK"
                    "P1D" -> "DAY"
                    else -> phase?.billingPeriod
                } else "SINGLE",
                isPurchased = purchases.any {
                    product.productId in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
                },
                description = product.description
            )
        }
    }

    /**
     * Null for unregistered ids. The flow skips the initial null and emits once details arrive.
     */
    fun getProductDetails(productId: String): Flow<ProductDetails>? {
        val detailsFlow = productDetailsMap[productId]
        return detailsFlow?.mapNotNull { it }
    }

    /**
     * Creates a Razorpay order for the chosen offer's amount and currency, then opens checkout
     * with the order id. A null order or id ends without checkout, and an exception raises
     * paymentFailedFlow.
     */
    internal suspend fun createRazorpayOrder(activity: Activity, productDetails: ProductDetails, offerId: String = "") {
        try {
            val amount = getRazorpayAmount(productDetails, offerId)

            val notes = mapOf(
                "product_id" to (productDetails.productId ?: ""),
                "formatted_price" to (productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: ""),
                "user_id" to (userData?.uuid ?: ""),
                "subscription_type" to (getPlanIdForProduct(productDetails.productId)?.period
                    ?: "")
            )

            val order = razorpayClient.createOrder(
                amount = amount,
                currency = getCurrency(productDetails, offerId),
                notes = notes
            ).getOrNull()

            val orderId = order?.id
            if (orderId != null) {
                startRazorpayPayment(activity, orderId, productDetails, offerId)
            }
        } catch (e: Exception) {
            paymentFailedFlow.emit(true)
        }
    }

    /**
     * Returns null for a null id, a failed plan request, or when no plan item has the name
     * searched for. Apart from the null check, productId does not affect the match.
     */
    private suspend fun getPlanIdForProduct(productId: String?): PlanItem? {
        if (productId == null) return null
        val plansResponse = razorpayClient.getPlans()
        return plansResponse.getOrNull()?.items?.find { it.item.name == "Test - Monthly Plan" }
    }

    /**
     * Looks up a plan and creates a Razorpay subscription of 24 cycles, with notes describing the
     * product, offer and user. It then opens checkout for the returned subscription id. A missing
     * plan gives an empty plan id, and a null subscription id ends without checkout.
     */
    internal suspend fun createRazorpaySubscription(activity: Activity, productDetails: ProductDetails, offerId: String = "") {
        try {

            val planInfo = getPlanIdForProduct(productDetails.productId)
            val planId = planInfo?.id ?: ""

            val options = listOf(
                "plan_id" to planId,
                "total_count" to "24",
                "quantity" to "1",
                "subscription_id" to productDetails.productId,
                "offer_id" to offerId,
                "billing_period" to (planInfo?.period ?: ""),
                "subscription_type" to (planInfo?.period ?: ""),
                "user_id" to (userData?.uuid ?: "")
            ).toMap()

            val subscription = razorpayClient.createSubscription(
                planId = planInfo?.id ?: "",
                totalCount = 24,
                notes = options
            ).getOrNull()

            val subscriptionId = subscription?.id
            if (subscriptionId != null) {
                createSubscriptionPayment(activity, subscriptionId, productDetails, offerId, planInfo?.period ?: "")
            }
        } catch (e: Exception) {
            paymentFailedFlow.emit(true)
        }
    }

    /**
     * Opens Razorpay checkout for an order; nothing happens while userData or activity is null. A
     * JSON error raises paymentFailedFlow on the main thread.
     */
    private fun startRazorpayPayment(
        activity: Activity?,
        orderId: String,
        productDetails: ProductDetails?,
        offerId: String = ""
    ) {
        userData?.let { user ->
            if (activity != null) {
                val co = Checkout()
                co.setKeyID(activity.getString(R.string.razorpay_key))
                try {
                    val options = JSONObject()
                    options.put("name", user.name ?: "")
                    options.put("description", productDetails?.description ?: "")
                    options.put("image", user.image_url ?: "")
                    options.put("theme.color", "#0F0622")
                    options.put("currency", getCurrency(productDetails, offerId))
                    options.put("order_id", orderId)
                    options.put("amount", getRazorpayAmount(productDetails, offerId))

                    if (productDetails?.productType == BillingClient.ProductType.SUBS) {
                        val recurring = JSONObject()
                        recurring.put("period", getProductRecursionPeriod(productDetails, offerId))
                        recurring.put("customer_notify", 1)
                        options.put("recurring", 1)
                    }

                    val retry = JSONObject()
                    retry.put("enabled", true)
                    retry.put("max_count", 4)
                    options.put("retry", retry)

                    val prefill = JSONObject()
                    prefill.put("email", user.email ?: "")
                    prefill.put("contact", user.contact_number ?: "")
                    prefill.put("name", user.name ?: "")
                    options.put("prefill", prefill)

                    options.put("send_sms_hash", true)

                    options.put("remember_customer", true)
                    val readonly = JSONObject()
                    readonly.put("email", false)
                    readonly.put("contact", false)
                    readonly.put("name", true)
                    options.put("readonly", readonly)
                    // Opened on the main thread because createRazorpayOrder reaches this method
                    // from an IO coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        co.open(activity, options)
                    }
                } catch (e: Exception) {

                    CoroutineScope(Dispatchers.Main).launch {
                        paymentFailedFlow.emit(true)
                    }

                }
            }
        }
    }
}
