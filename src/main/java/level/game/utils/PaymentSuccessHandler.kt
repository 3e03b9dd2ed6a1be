/*
 * Finishes a purchase by branching on the payment state held in a Compose MutableState. Both
 * handled branches take the same path: find a product card in the state, reset the payments view
 * model's flow, log Facebook and Firebase purchase events, pass the card to getPriceInINR inside a
 * ButtonContent, and open the payment success screen. Only the acknowledged branch first pushes
 * premium user properties to the event helper. The state is read through paymentState.value at
 * each step, so its contents when invoke runs decide the branch and the card.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor.ProductState
import level.game.level_core.extensions.getPriceInINR
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.extensions.safeNavigate

class PaymentSuccessHandler(
    private val paymentsViewModel: PaymentsViewModel,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val paymentState: MutableState<PaymentPageState>
) {
    /**
     * Reacts to the current payment state:
     *   - PAYMENT_FAILED: looks up the card of the discounted product, resets the payment flow,
     *     logs Facebook and Firebase purchase events, converts the price to INR
     *     (paymentType=0) and navigates to PaymentSuccessScreen.
     *   - PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED: parses updatePaymentDate and today's date,
     *     updates the user details with UserType=PREMIUM plus PremiumTill/PremiumStart when the
     *     payment date is known, then does the same steps for the selected product (paymentType=1).
     */
    suspend operator fun invoke() {
        when (paymentState.value.currentPaymentState) {
            ProductState.PAYMENT_FAILED -> {
                // The card is matched by the discounted product's id. When no card matches,
                // failedCard is null and the calls below fall back to their defaults.
                val failedCard = paymentState.value.productCardDetails.find {
                    it.productId == paymentState.value.discountedProductData?.productId
                }
                // The card is looked up before this reset, so it reflects the state as it was on
                // entry.
                paymentsViewModel.resetPaymentFlow()
                // For a null card, planPrice.toString() gives the text "null", the currency falls
                // back to INR and the product id is empty.
                eventHelper.logFacebookPurchaseEvent(
                    value = failedCard?.planPrice.toString(),
                    currency = failedCard?.currency ?: "INR",
                    productId = failedCard?.productId ?: ""
                )
                eventHelper.logFirebasePurchaseEvent(
                    price = failedCard?.planPrice.toString(),
                    currency = failedCard?.currency ?: "INR",
                    productId = failedCard?.productId ?: ""
                )
                // paymentType 0 marks the call as coming from this branch; the acknowledged branch
                // passes 1.
                getPriceInINR(
                    priceString = failedCard?.currency ?: "",
                    buttonContent = ButtonContent(product = failedCard, eventHelper = eventHelper, paymentState = paymentState, paymentType = 0)
                )
                navController.safeNavigate(Screens.PaymentSuccessScreen) {}
            }

            ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> {
                // One pattern parses both dates, so updatePaymentDate must be stored as
                // year/month/day separated by slashes for PremiumTill to be set.
                val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

                // Null, empty or unparsable input all end as null instead of throwing, which later
                // drops both premium dates.
                val updatePaymentDate = paymentState.value.updatePaymentDate?.let {
                    if (it.isNotEmpty()) {
                        try {
                            sdf.parse(it)
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                }

                val todayDateString = getTodaysDate("yyyy/MM/dd")
                // An empty or unparsable today string gives null here, and PremiumStart then falls
                // back to the current Date().
                val todayDate = if (todayDateString.isNotEmpty()) {
                    try {
                        sdf.parse(todayDateString)
                    } catch (e: Exception) {
                        null
                    }
                } else null

                // The dates are included only when a payment date was parsed. Otherwise the user
                // is still marked PREMIUM but has no start or end date.
                val premiumProperties: Map<String, Any> = if (updatePaymentDate != null) {
                    mapOf(
                        "UserType" to LevelUserType.PREMIUM,
                        "PremiumTill" to updatePaymentDate,
                        "PremiumStart" to (todayDate ?: Date())
                    )
                } else {
                    mapOf("UserType" to LevelUserType.PREMIUM)
                }
                eventHelper.updateUserDetails(premiumProperties)

                // Here the card is chosen by selectedProductId, not by the discounted product as
                // in the failed branch.
                val selectedCard = paymentState.value.productCardDetails.find {
                    it.productId == paymentState.value.selectedProductId
                }
                paymentsViewModel.resetPaymentFlow()
                eventHelper.logFacebookPurchaseEvent(
                    value = selectedCard?.planPrice.toString(),
                    currency = selectedCard?.currency ?: "INR",
                    productId = selectedCard?.productId ?: ""
                )
                eventHelper.logFirebasePurchaseEvent(
                    price = selectedCard?.planPrice.toString(),
                    currency = selectedCard?.currency ?: "INR",
                    productId = selectedCard?.productId ?: ""
                )
                getPriceInINR(
                    priceString = selectedCard?.currency ?: "",
                    buttonContent = ButtonContent(product = selectedCard, eventHelper = eventHelper, paymentState = paymentState, paymentType = 1)
                )
                navController.safeNavigate(Screens.PaymentSuccessScreen) {}
            }

            else -> {}
        }
    }
}
