/*
 * Backs a free-trial subscription screen. It mirrors the repository's user into userState and
 * keeps screen data in freeTrialState, exposed read-only as state. LoadData fetches the trial
 * length with a JWT while it resolves the product and offer IDs and collects yearly plan details
 * to derive a per-day price and the chosen offer. OnBuyClicked starts the billing flow with the
 * productId, offerId and productDetails left by LoadData, or the FreeTrialState defaults if
 * LoadData never ran. It then watches purchase results and payment failures in parallel, sending
 * analytics and setting currentPaymentState.
 */
package level.game.feature_free_trial.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_free_trial.data.PurchaseHandler
import level.game.feature_free_trial.presentation.states.FreeTrialEvents
import level.game.feature_free_trial.presentation.states.FreeTrialState
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.extensions.getPriceInINR
import level.game.level_core.networking.Status
import level.game.level_core.room.domain.CommonOfflineRepo

class FreeTrialViewModel(private val purchaseHandler: PurchaseHandler,
                         private val userDataRepository: UserDataRepository,
                         private val eventHelper: EventHelper,
                         private val commonOfflineRepo: CommonOfflineRepo,
                         private val jwtBuilder: JwtBuilder) : ViewModel() {

    /**
     * Public and mutable. The init collector overwrites it with each emitted user, and
     * OnBuyClicked reads its uuid.
     */
    val userState: MutableStateFlow<User> = MutableStateFlow(User())
    /**
     * All event handlers write here, mostly through update { copy } so that concurrent coroutines
     * change only their own fields.
     */
    private val freeTrialState: MutableStateFlow<FreeTrialState> = MutableStateFlow(FreeTrialState())
    val state: StateFlow<FreeTrialState> = freeTrialState.asStateFlow()

    init {
        viewModelScope.launch {
            // If data is null, nothing is collected and userState stays the default User().
            userDataRepository.data?.collect { user ->
                this@FreeTrialViewModel.userState.update { user }
            }
        }
    }

    fun onEvent(event: FreeTrialEvents) {
        when (event) {

            is FreeTrialEvents.LoadData -> {
                // The nested launch fetches trial days concurrently with the product lookup that
                // follows, so either one may update the state first.
                viewModelScope.launch {
                    launch {
                        // A null JWT is passed on as an empty string.
                        val jwt = jwtBuilder.createJwt(emptyMap()) ?: ""

                        val response = commonOfflineRepo.getFreeTrialDays(jwt)

                        // The end date is always three days from today, whatever day count the
                        // response returns. It is formatted as a two-digit day, full month name
                        // and four-digit year.
                        val currentDateISO = LocalDate.now().plusDays(3)
                        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
                        val formattedDate = currentDateISO.format(formatter)

                        if (response.status == Status.SUCCESS) {
                            // When the response has no data or no days, the count falls back to 3,
                            // the same value used on failure.
                            freeTrialState.update { it.copy(freeTrialEndData = formattedDate, days = response.data?.days ?: 3) }
                        } else {
                            freeTrialState.update { it.copy(freeTrialEndData = formattedDate, days = 3) }
                        }
                    }

                    // productId and offerId change only when the pair exists and both parts are
                    // non-null. Otherwise the previous or default values stay.
                    val productIdAndCode = purchaseHandler.getOfferProductAndId()
                    if (productIdAndCode != null) {
                        val (product, offer) = productIdAndCode
                        if (product != null && offer != null) {
                            freeTrialState.update { it.copy(productId = product, offerId = offer) }
                        }
                    }

                    // Reads productId after the lookup above, so the resolved ID is used when one
                    // was found. This coroutine keeps collecting for as long as the flow emits.
                    purchaseHandler.getYearlyPlanDetails(freeTrialState.value.productId).collect { data ->
                        val price = data.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(
                            0)?.priceAmountMicros?.let { (it / 1000000).toInt() } ?: 0

                        // Only the symbol prefix is taken from this formatted price. For example,
                        // "₹1,499.00" yields "₹", and a string without digits is kept whole.
                        val currencySign = data.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

                        val cleanPrice = currencySign?.let { formattedPrice ->
                            val firstDigitIndex = formattedPrice.indexOfFirst { it.isDigit() }
                            if (firstDigitIndex >= 0) {
                                formattedPrice.substring(0, firstDigitIndex)
                            } else {
                                formattedPrice
                            }
                        } ?: ""

                        // Prefers the offer whose offerToken equals the stored offerId and
                        // otherwise falls back to the first offer. The result is null only if
                        // there are no offer details.
                        val productOfferDetails = data.subscriptionOfferDetails?.let { offerList ->
                            // First try to find by offer ID
                            offerList.find { it.offerToken == freeTrialState.value.offerId }
                        } ?: data.subscriptionOfferDetails?.firstOrNull()

                        // Per-day price uses integer division throughout. For example,
                        // 1,499,000,000 micros becomes 1499, then 1499 / 365 = 4, so "₹" + 4 gives
                        // "₹4". With no pricing data, price is 0 and the text is just the prefix.
                        freeTrialState.update {
                            it.copy(perDayPrice = cleanPrice + (price / 365),
                                        productDetails = productOfferDetails)
                        }
                    }
                }

                // Replaces the whole state with a fresh FreeTrialState that holds only a "MMMM d"
                // end date. Fields the launched coroutines set through update after this point are
                // copied on top of it, including the longer date format.
                freeTrialState.value = FreeTrialState(
                    freeTrialEndData = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("MMMM d"))
                )
            }
            is FreeTrialEvents.GetFreeTrialExpiryDate -> {
                // Expiry is seven days ahead in yyyy/MM/dd form. Assigning a new FreeTrialState
                // resets every other field to its default.
                val currentDateAndTime = LocalDate.now().plusDays(7)
                val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                freeTrialState.value = FreeTrialState(updatedFreeTrialDate = formatter.format(currentDateAndTime))
            }
            is FreeTrialEvents.OnBuyClicked -> {
                viewModelScope.launch {
                    val productId = freeTrialState.value.productId
                    // A null user uuid is sent as an empty string. The call uses the productId and
                    // offerId currently in state.
                    purchaseHandler.launchBillingFlow(productId, event.activity, userState.value.uuid ?: "",freeTrialState.value.offerId)

                    // This purchase watcher and the failure watcher below run as sibling
                    // coroutines under the same launch.
                    launch {
                        purchaseHandler.getNewPurchaseDetails(freeTrialState.value.productId).collect { data ->
                            if (data != null) {
                                // Tags the user with the "Free Trial Subscribed" user type string.
                                LevelUserType.FREE.let { userType -> eventHelper.updateUserDetails(
                                    mapOf("UserType" to "Free Trial Subscribed")
                                ) }

                                // Marks the purchase as acknowledged so the screen can react
                                // before the analytics calls finish.
                                freeTrialState.update {it.copy(currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED) }


                                val price = freeTrialState.value.productDetails?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                    ?.let { priceStr -> Regex("[^\\d]+(\\d+)(\\.\\d+)?").replace(priceStr, "$1") }
                                // The currency code comes from the offer picked in LoadData and is
                                // empty when productDetails is missing.
                                val currency =  freeTrialState.value.productDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""

                                // The callback's value becomes the revenue string, with null
                                // replaced by 1.0. It is then reported together with the purchase
                                // through updateUserDetailsForRevenue.
                                getPriceInINR(currency, callUpdateUserDetails = {toastPrice -> updateUserDetailsForRevenue((toastPrice ?: 1.0).toString(), data)})

                                // Called for every non-null purchase emission, after the success
                                // analytics have been dispatched.
                                event.callAppActivity()
                            } else {
                                freeTrialState.update { it.copy() }

                            }
                        }
                    }

                    launch {
                        purchaseHandler.hasPaymentFailed().collect { hasFailed ->
                            if (hasFailed) {
                                val productId = freeTrialState.value.productId
                                // On failure, the formatted price, which may be empty, is sent as
                                // the symbol text, while amount is fixed at "0".
                                val currencySign = freeTrialState.value.productDetails?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
                                val currencyCode = freeTrialState.value.productDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""

                                eventHelper.paymentEvent(
                                    type = productId,
                                    priceWithSymbol = currencySign,
                                    amount = "0",
                                    currency = currencyCode,
                                    status = EventHelper.PaymentStatus.Failed,
                                    imFrom = "Subscribe Trial Page"
                                )

                                // Only a true emission changes the state. False emissions are
                                // ignored, so a failed state stays until something else replaces
                                // it.
                                freeTrialState.update { it.copy(currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED) }
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Reads offers from purchaseHandler.yearlyPlanDetails rather than the state. It sends one pair
     * of success events for each offer whose first pricing phase exists, so a product with several
     * offers produces several pairs. Each price is micros / 1,000,000.0, so 1,499,000,000 gives
     * "1499.0". revenue must parse as a Double.
     */
    private fun updateUserDetailsForRevenue(revenue:String , purchase:Purchase) {
        val skuDetailsList = purchaseHandler.yearlyPlanDetails.value?.subscriptionOfferDetails
        if (!skuDetailsList.isNullOrEmpty()) {
            for (priceDetail in skuDetailsList) {
                if (priceDetail?.pricingPhases?.pricingPhaseList?.isNotEmpty() == true) {
                    val pricingPhase = priceDetail.pricingPhases.pricingPhaseList
                    val priceCurrencyCode = pricingPhase[0].priceCurrencyCode

                    // Convert price to a proper decimal number
                    val priceDecimal = pricingPhase[0].priceAmountMicros / 1_000_000.0

                    // Format price as a string to keep the decimal value
                    val priceString = priceDecimal.toString()
                    // Uses the first product on the purchase, which is sent as an empty string
                    // when there is none.
                    val productId = purchase.products.firstOrNull()
                    val orderId = purchase.orderId

                    // Report the successful payment
                    eventHelper.paymentEvent(
                        type = productId ?: "",
                        priceWithSymbol = priceString,
                        amount = priceString,
                        currency = priceCurrencyCode,
                        status = EventHelper.PaymentStatus.Success,
                        imFrom = "Subscribe Trial Page",
                        priceInINR = revenue.toDouble(),
                        paymentId = purchase.orderId
                    )
                    // Sends the same price for both the base and discounted amounts, along with
                    // the caller's revenue and the order ID.
                    eventHelper.payment("Free Trial Subscription Success",
                        mapOf(
                            EventHelper.ProductId to productId,
                            EventHelper.Revenue to revenue,
                            EventHelper.Price to priceString,
                            EventHelper.AfterDiscount to priceString,
                            EventHelper.SkuId to priceCurrencyCode,
                            EventHelper.TransactionID to orderId,
                            EventHelper.GooglePayment to true
                        ))
                }
            }
        }
    }


}
