/*
 * Routes each purchase result received from a flow to handlePurchase. savePayment holds the
 * follow-up that records a payment through the view model's repositories, event helper and screen
 * state.
 */
package level.game.ui

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import level.game.feature_payments.data.PaymentSaveRequest
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.networking.Status

class UpsellPurchaseCollector : FlowCollector<Purchase?> {
    override suspend fun emit(value: Purchase?) {
        handlePurchase(value)
    }

    private fun handlePurchase(purchase: Purchase?) {
        // A non-null purchase is not handled by this collector and fails
        if (purchase != null) {
            throw NullPointerException()
        }
    }

    // Saves the upsell payment, refreshes the user's premium date and marks the product as purchased
    private suspend fun savePayment(viewModel: HomeViewModel, jwt: String, request: PaymentSaveRequest) {
        // The request's order id is used twice: in the payment event and in the screen state.
        val resource = viewModel.levelPaymentRepository.savePaymentDetails(jwt, request)
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.userDataRepository.updateData(
                    viewModel.screenStateFlow.value.currentUser.copy(
                        premium_till = resource.data?.data?.user?.getOrNull(0)?.premium_till
                    )
                )
                // The event fires only when an offered item is in the state. It uses the
                // discounted price as both price and final price, with an empty string when that
                // price is absent.
                viewModel.screenStateFlow.value.offeredRevenueCatItem?.let { data ->
                    viewModel.eventHelper.paymentEvent(
                        paymentType = "Upsell Payment",
                        price = data.discountedPrice ?: "",
                        finalPrice = data.discountedPrice ?: "",
                        currency = data.currency,
                        paymentStatus = EventHelper.PaymentStatus.Success,
                        startTime = "Today",
                        orderId = request.orderId
                    )
                }
            }

            else -> {}
        }
        // This update runs whatever the save status, so a failed save still marks the product
        // purchased with the order id.
        viewModel.screenStateFlow.update {
            it.copy(
                productState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED,
                orderId = request.orderId
            )
        }
    }
}
