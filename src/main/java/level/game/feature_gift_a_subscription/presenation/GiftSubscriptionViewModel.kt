/*
 * Drives the gift-a-subscription screens: it holds one screen state in a StateFlow, turns each
 * screen event into a state change or a launched load, save or purchase, and reports finished gift
 * payments. Construction starts four coroutines that load the user once, decide whether Razorpay
 * is used, and keep collecting the Razorpay and Stripe payment states for the life of
 * viewModelScope. A purchase first records its product id in stripeCheckoutUrl, and the matching
 * collector reads that id back when its gateway reports success. Several coroutines write the
 * screen state, so each write is an atomic update or a compareAndSet retry loop.
 */
package level.game.feature_gift_a_subscription.presenation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenStates
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_a_subscription.presenation.states.GiftProduct
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.extensions.findActivity
import level.game.level_core.networking.Status
import level.game.feature_gift_a_subscription.data.Coupon
import level.game.feature_gift_a_subscription.domain.GiftRepo
import level.game.feature_payments.data.RazorpayPaymentProcessor
import level.game.feature_payments.data.RazorpayPaymentState
import level.game.feature_payments.data.StripePaymentProcessor
import level.game.feature_payments.data.StripePaymentState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.UserDataRepository
import level.game.level_core.data.PaymentProcessor.ProductState
import level.game.level_core.domain.User
import level.game.level_core.extensions.UrlShareHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Most members are internal, and helper classes such as OnEventLoader and PaymentFailedCollector
 * are constructed with this instance itself, which gives them access to those members.
 */
class GiftSubscriptionViewModel(
    internal val paymentProcessor: PaymentProcessor,
    internal val userDataRepository: UserDataRepository,
    private val razorpayCheck: suspend () -> Boolean,
    private val razorpayPaymentProcessor: RazorpayPaymentProcessor,
    @JvmField internal val stripePaymentProcessor: StripePaymentProcessor,
    internal val giftRepo: GiftRepo,
    internal val jwtBuilder: JwtBuilder,
    internal val eventHelper: EventHelper,
    internal val urlShareHelper: UrlShareHelper,
) : ViewModel() {
    /**
     * Stays null until the first value of userDataRepository.data arrives; buyGift falls back to
     * empty strings when the email, contact number, name or uuid is missing.
     */
    internal val _user = MutableStateFlow<User?>(null)

    /**
     * Written at the same time by the payment collectors, by onEvent and by launched loaders; each
     * writer changes only the fields it names in copy, so other fields survive.
     */
    internal val _screenState = MutableStateFlow(GiftASubscriptionState.InitialState)
    val screenState = _screenState.asStateFlow()

    /**
     * Stays null until razorpayCheck returns; code that must have the answer awaits initDeferred
     * instead of reading this field.
     */
    internal var useRazorpay: Boolean? = null

    // Completed once it is known whether Razorpay should be used.
    internal val initDeferred = CompletableDeferred<Boolean?>()

    // Price pair (price, service charge) for 1, 5 and 10 gifts, filled by OnEventLoader.
    internal val priceTiers = mutableMapOf<Int, Pair<Int, Int>>()

    // The gifting config's plan keys and the store products of the gift lengths the app sells.
    internal val subscriptionTypeToMonths = mapOf("quarterly" to 3, "half_yearly" to 6)
    /**
     * Keys match the values of subscriptionTypeToMonths, so a plan key maps to a store id in two
     * steps, e.g. "half_yearly" to 6 to "level.game.gift6"; the 3-month id is also buyGift's
     * fallback.
     */
    internal val monthsToProductId = mapOf(3 to "level.game.gift3", 6 to "level.game.gift6")

    // Product id of the gift currently being purchased.
    private var stripeCheckoutUrl: String? = null

    // Coupons of the gifts bought in this session, newest last
    internal val visibleCards = mutableListOf<Coupon>()

    init {
        viewModelScope.launch {
            // Only the first emitted user is read, not later updates; if _user changed while
            // waiting, compareAndSet fails and the read is redone against the new value.
            do {
                val oldValue = _user.value
                val newValue = userDataRepository.data.first()
            } while (!_user.compareAndSet(oldValue, newValue))
        }

        viewModelScope.launch {
            // The deferred is completed with the same value stored in useRazorpay, so awaiting
            // callers and the field agree.
            useRazorpay = shouldUseRazorpay()
            initDeferred.complete(useRazorpay)
        }

        viewModelScope.launch {
            // collect suspends for as long as the flow keeps emitting, so each collector needs its
            // own coroutine; in one shared coroutine the second could not start until the first
            // ended.
            collectRazorpayState()
        }

        viewModelScope.launch {
            collectStripeState()
        }
    }

    /**
     * razorpayCheck runs on Dispatchers.IO, so a blocking check does not hold the calling thread.
     */
    private suspend fun shouldUseRazorpay(): Boolean = withContext(Dispatchers.IO) {
        razorpayCheck()
    }

    private suspend fun collectRazorpayState() {
        razorpayPaymentProcessor.paymentState.collect { paymentState ->
            when (paymentState) {
                is RazorpayPaymentState.Processing -> {
                    // Processing only clears the success flag; productState is left as it is.
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            isPurchaseSuccessful = false
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))
                }

                is RazorpayPaymentState.Success -> {
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            isPurchaseSuccessful = true
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))

                    // Reads the class field that buyGift set to the product id; if it is null,
                    // return@collect skips only this emission, collection goes on, and
                    // isPurchaseSuccessful stays true.
                    val productId = stripeCheckoutUrl ?: return@collect
                    // Razorpay payments are stored in the same shape as a Play Billing purchase.
                    val purchaseDetailsJson = JSONObject()
                    // The payment id serves both as purchaseToken here and as the Purchase
                    // signature below, while orderId comes from the Razorpay result.
                    purchaseDetailsJson.put("orderId", paymentState.result.orderId)
                    purchaseDetailsJson.put("packageName", "level.game")
                    purchaseDetailsJson.put("productIds", JSONArray(listOf(productId)))
                    purchaseDetailsJson.put("purchaseTime", System.currentTimeMillis())
                    purchaseDetailsJson.put("purchaseState", 1)
                    purchaseDetailsJson.put("purchaseToken", paymentState.result.paymentId)
                    purchaseDetailsJson.put("quantity", 1)
                    purchaseDetailsJson.put("acknowledged", true)
                    // The save runs inside the collector, so the next Razorpay state is not
                    // handled until it returns.
                    saveGiftData(
                        productId = productId,
                        purchase = Purchase(
                            purchaseDetailsJson.toString(),
                            paymentState.result.paymentId
                        ),
                        state = ProductState.PRODUCT_STATE_PURCHASED
                    )

                    // The success flag is true only while the gift is being saved, and is set back
                    // to false before the processor is reset.
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            isPurchaseSuccessful = false
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))

                    razorpayPaymentProcessor.resetPaymentState()
                }

                is RazorpayPaymentState.Error -> {
                    // productState stays PAYMENT_FAILED until a ResetFailedPaymentState event sets
                    // it back to PRODUCT_STATE_UNPURCHASED.
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            productState = ProductState.PAYMENT_FAILED,
                            isPurchaseSuccessful = false
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))
                }

                else -> {}
            }
        }
    }

    private suspend fun collectStripeState() {
        stripePaymentProcessor.paymentState.collect { paymentState ->
            when (paymentState) {
                is StripePaymentState.ReadyToLaunch -> {
                    // A ready session stores its checkout URL and session id in the state and
                    // enables purchase; this collector does not open the URL itself.
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            userCanPurchaseProduct = true,
                            stripeCheckoutUrl = paymentState.checkoutUrl,
                            stripeSessionId = paymentState.sessionId,
                            isPurchaseSuccessful = false
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))
                }

                is StripePaymentState.Success -> {
                    // The state's checkout URL and session id are cleared first, so the product id
                    // below comes from the class field of the same name, not from the state.
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            userCanPurchaseProduct = false,
                            stripeCheckoutUrl = null,
                            stripeSessionId = null,
                            isPurchaseSuccessful = true
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))
                    val productId = stripeCheckoutUrl ?: return@collect
                    handleStripeSuccessAndSaveGift(productId)
                }

                is StripePaymentState.Error -> {
                    // Error keeps the stored URL and session id but sets PAYMENT_FAILED, while
                    // Cancelled below clears them and leaves productState untouched.
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            productState = ProductState.PAYMENT_FAILED,
                            userCanPurchaseProduct = false,
                            isPurchaseSuccessful = false
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))
                }

                is StripePaymentState.Cancelled -> {
                    do {
                        val oldValue = _screenState.value
                        val newValue = oldValue.copy(
                            userCanPurchaseProduct = false,
                            stripeCheckoutUrl = null,
                            stripeSessionId = null,
                            isPurchaseSuccessful = false
                        )
                    } while (!_screenState.compareAndSet(oldValue, newValue))
                }

                else -> {}
            }
        }
    }

    /**
     * Runs what each gift screen asks for. Loads and saves run in viewModelScope; plain field
     * changes update the screen state at once.
     */
    fun onEvent(event: GiftSubscriptionEvents) {
        when (event) {
            is GiftSubscriptionEvents.LoadTemplates -> {
                // The two loaders run in separate coroutines with no ordering between them.
                viewModelScope.launch { GiftSubscriptionViewModelOnEvent5(this@GiftSubscriptionViewModel).invoke() }
                // Coupon check, store products and the gifting config -> giftProducts
                viewModelScope.launch { OnEventLoader(this@GiftSubscriptionViewModel).invoke(this) }
            }
            is GiftSubscriptionEvents.LoadPurchasedGifts -> viewModelScope.launch { loadGiftsHistory() }
            is GiftSubscriptionEvents.LoadOrderDetailsData -> viewModelScope.launch {
                GiftSubscriptionViewModelOnEvent8(this@GiftSubscriptionViewModel, event).invoke(this)
            }
            is GiftSubscriptionEvents.LoadEditTemplate -> viewModelScope.launch { loadTemplates(event) }
            is GiftSubscriptionEvents.OnTemplateSelected -> _screenState.update {
                // Picking a template replaces any message typed so far with the template's own
                // customMessage.
                it.copy(selectedTemplateUrl = event.template.imageUrl, customizedMessage = event.template.customMessage)
            }
            is GiftSubscriptionEvents.OnCustomizedMessageChanged -> _screenState.update { it.copy(customizedMessage = event.message) }
            // month is the shown page's one-based position; duration is that product's length.
            is GiftSubscriptionEvents.OnGiftAmountChanged -> _screenState.update {
                // Positions count only GiftProduct entries: month 2 picks index 1; if that index
                // is missing, the first product whose duration equals event.duration is chosen,
                // and failing both, the current selection is kept.
                val products = it.giftProducts.filterIsInstance<GiftProduct>()
                it.copy(
                    selectedProduct = products.getOrNull(event.month - 1)
                        ?: products.firstOrNull { product -> product.duration == event.duration }
                        ?: it.selectedProduct
                )
            }
            is GiftSubscriptionEvents.UpdateSelectedProduct -> _screenState.update {
                // Unlike OnGiftAmountChanged, the index counts every entry of giftProducts, and an
                // out-of-range index or a non-GiftProduct entry keeps the current selection.
                it.copy(selectedProduct = it.giftProducts.getOrNull(event.index) as? GiftProduct ?: it.selectedProduct)
            }
            is GiftSubscriptionEvents.OnGiftCardsVisibilityToggled -> _screenState.update { it.copy(giftListOpened = event.giftListOpened) }
            is GiftSubscriptionEvents.OnCouponCodeChanged -> _screenState.update { it.copy(writtenCouponCode = event.couponCode) }
            is GiftSubscriptionEvents.OnCouponCodeRedeemClicked -> viewModelScope.launch { redeemGift() }
            // Saving an edited template of a bought gift; the edit screen watches the state.
            is GiftSubscriptionEvents.OnEditTemplate -> viewModelScope.launch {
                // Empty callbacks are passed, so nothing is called back on success or failure of
                // the save.
                saveTemplateChanges(GiftSubscriptionEvents.SaveTemplateChanges(onSuccess = {}, onFailure = {}))
            }
            // Paying for a new gift from the template screen, through the gateway this user gets.
            is GiftSubscriptionEvents.OnSubmit -> {
                // Without an Activity the tap does nothing: no purchase starts and no state
                // changes.
                val activity = event.context.findActivity() ?: return
                viewModelScope.launch {
                    // Waits for the gateway check if it is still running; a null result counts as
                    // not using Razorpay.
                    val razorpay = initDeferred.await() == true
                    // Re-enters onEvent, so the purchase goes through buyGift exactly like a
                    // direct OnBuyClicked.
                    onEvent(GiftSubscriptionEvents.OnBuyClicked(activity, useRazorpay = razorpay))
                }
            }
            is GiftSubscriptionEvents.OnBuyClicked -> buyGift(event)
            is GiftSubscriptionEvents.ShareGiftCardByUrl -> viewModelScope.launch { shareGiftCardByUrl(event) }
            is GiftSubscriptionEvents.SaveTemplateChanges -> viewModelScope.launch { saveTemplateChanges(event) }
            // The card was shared by the screen itself; nothing is kept for it.
            is GiftSubscriptionEvents.OnGiftCardShared -> {}
            // The form's values are already in the state (each change is its own event).
            is GiftSubscriptionEvents.OnSaveContinueClick -> {}
            is GiftSubscriptionEvents.ResetRedemptionState -> _screenState.update {
                it.copy(couponRedemptionState = GiftRedeemScreenStates.Idle)
            }
            is GiftSubscriptionEvents.ResetFailedPaymentState -> _screenState.update {
                it.copy(productState = ProductState.PRODUCT_STATE_UNPURCHASED)
            }
            is GiftSubscriptionEvents.ResetState -> viewModelScope.launch { resetAfterDelay() }
        }
    }

    /**
     * Buys the selected gift (gift3 when none is selected) through Razorpay, Stripe or Play
     * billing; the collectors above save it once paid.
     */
    private fun buyGift(event: GiftSubscriptionEvents.OnBuyClicked) {
        val product = _screenState.value.selectedProduct
        // With no selection the product id falls back to gift3 but the price is unknown, so
        // Razorpay and Stripe receive a null amount.
        val productId = product?.productId ?: "level.game.gift3"
        // Set before any gateway starts and shared by all three; a second purchase before the
        // first finishes replaces it, and the success collectors then save under the newer id.
        stripeCheckoutUrl = productId
        val user = _user.value
        // Razorpay wins when both flags are set; the label is stored before payment so that
        // purchaseEventHandler can report it later.
        val gateway = when {
            event.useRazorpay -> "Razorpay"
            event.useStripe -> "Stripe"
            else -> "Google Play"
        }
        _screenState.update { it.copy(paymentGateway = gateway) }
        when {
            event.useRazorpay -> viewModelScope.launch {
                val amount = product?.price?.toDouble()
                val order = razorpayPaymentProcessor.getOrderToken(amount, user?.email ?: "", user?.contact_number ?: "", productId)
                if (order.status == Status.SUCCESS) {
                    // The amount is sent in hundredths, e.g. 499.0 becomes 49900, and a null price
                    // sends 0.
                    razorpayPaymentProcessor.startPayment(
                        event.activity, order.data, user?.email, user?.contact_number,
                        ((amount ?: 0.0) * 100).toInt(), "Gift Subscription", productId, productId
                    )
                } else {
                    // A failed order sets PAYMENT_FAILED directly, because no payment started and
                    // the collector never sees one.
                    _screenState.update { it.copy(productState = ProductState.PAYMENT_FAILED) }
                }
            }
            event.useStripe -> viewModelScope.launch {
                val amount = product?.price?.toDouble()
                val session = stripePaymentProcessor.getOrderToken(amount, user?.email ?: "", user?.contact_number ?: "", productId)
                if (session.status == Status.SUCCESS) {
                    // Stripe receives the amount unscaled, unlike Razorpay, and missing user
                    // fields become empty strings.
                    stripePaymentProcessor.startPayment(event.activity, session.data, productId, user?.email ?: "", user?.name ?: "", amount)
                } else {
                    _screenState.update { it.copy(productState = ProductState.PAYMENT_FAILED) }
                }
            }
            else -> {
                // Play billing has no collector in this class: the billing flow is launched first,
                // then two coroutines are started with this product id, one running
                // GiftSubscriptionViewModelOnEvent94 and one collecting isPaymentFailed into a new
                // PaymentFailedCollector on each purchase.
                paymentProcessor.launchBillingFlow(event.activity, productId, user?.uuid ?: "", isOneTime = true)
                viewModelScope.launch { GiftSubscriptionViewModelOnEvent94(this@GiftSubscriptionViewModel, productId).invoke() }
                viewModelScope.launch { paymentProcessor.isPaymentFailed().collect(PaymentFailedCollector(this@GiftSubscriptionViewModel, productId)) }
            }
        }
    }

    internal fun getProductDetailsFromFlowToList(productId: String) {
        viewModelScope.launch {
            // Only the first emission is taken; a null flow or a null first value ends the call
            // with no change.
            val productDetails = paymentProcessor.getProductDetails(productId)?.first() ?: return@launch
            // The entry is appended rather than replaced, so loading the same id twice lists it
            // twice; the retry loop keeps concurrent appends from overwriting each other.
            do {
                val oldValue = _screenState.value
                val newValue = oldValue.copy(
                    products = oldValue.products + productDetails
                )
            } while (!_screenState.compareAndSet(oldValue, newValue))
        }
    }

    /**
     * Reports a completed gift purchase to analytics, with its price and the price in INR.
     */
    internal fun purchaseEventHandler(
        priceINRMicroAmount: Double?,
        purchase: Purchase,
        productDetails: ProductDetails?,
        subscriptionPlan: ProductDetails.SubscriptionOfferDetails?,
        primaryProductId: String,
        priceAmountMicros: Int,
        priceCurrencyCode: String,
        priceDecimal: String
    ) {
        // The gateway is the label buyGift stored last, priceAmountMicros is sent as its decimal
        // string, and a null INR price is reported as 1.0.
        eventHelper.paymentEvent(
            gateway = _screenState.value.paymentGateway,
            type = primaryProductId,
            priceWithSymbol = priceDecimal,
            amount = priceAmountMicros.toString(),
            currency = priceCurrencyCode,
            status = EventHelper.PaymentStatus.GiftPurchased,
            imFrom = "Gift Subscription",
            priceInINR = priceINRMicroAmount ?: 1.0,
            paymentId = purchase.orderId
        )
    }

}
