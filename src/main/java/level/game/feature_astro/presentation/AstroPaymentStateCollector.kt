/*
 * Reacts to each payment state from the payment processor on behalf of the astro view model. On
 * success with a pending report, it marks the product as purchased, logs a payment event and
 * unlocks the report. It then fires the unlock event, clears the pending purchase fields and
 * resets the processor. On error it shows a failure and clears the same fields. Processing is only
 * logged, and other states are ignored.
 */
package level.game.feature_astro.presentation

import app.screens.UnitCallbackAdapter
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.feature_payments.data.RazorpayPaymentState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor

class AstroPaymentStateCollector(private val viewModel: AstroViewModel) : FlowCollector<RazorpayPaymentState> {
    override suspend fun emit(value: RazorpayPaymentState) {
        val state = value
        val vm = viewModel
        val razorpayPaymentProcessor = vm.razorpayPaymentProcessor
        val _stateFlow = vm._stateFlow

        when (state) {
            is RazorpayPaymentState.Processing -> { Log.d("AstroViewModel", "Razorpay payment processing...") }
            is RazorpayPaymentState.Success -> {
                // Success is acted on only with a pending report (-1 means none) and a pending
                // product id; otherwise it is ignored and the payment state is not reset.
                if (vm.pendingReportId != -1 && vm.pendingProductId.isNotEmpty()) {
                    val result = state.result
                    _stateFlow.update { it.copy(
                        currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED,
                        isLoading = false
                    )}
                    // The amount sent is selectedTab itself, both as text and as a double. For
                    // example, a tab value of 499 gives priceWithSymbol 499₹ and priceInINR 499.0.
                    vm.eventHelper.paymentEvent(type = vm.pendingReportName, priceWithSymbol = vm.selectedTab.toString() + "₹", amount = vm.selectedTab.toString(), currency = "INR", status = EventHelper.PaymentStatus.Success, imFrom = "Astro Reports", priceInINR = vm.selectedTab.toDouble(), paymentId = result.paymentId)
                    vm.markReportUnlocked(vm.pendingReportId)
                    vm.onEvent(AstroEvents.UnlockReport(vm.pendingReportId, UnitCallbackAdapter(26, vm.pendingAction) as () -> Unit))
                    // The pending fields are cleared only after the unlock event is built, because
                    // that event reads pendingReportId and pendingAction.
                    vm.pendingReportId = -1
                    vm.pendingProductId = ""
                    vm.pendingReportName = ""
                    vm.selectedTab = 0
                    vm.pendingAction = null
                    razorpayPaymentProcessor.resetPaymentState()
                }
            }
            is RazorpayPaymentState.Error -> {
                _stateFlow.update { it.copy(
                    currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                    isLoading = false
                )}
                // This reset matches the success path, so the next purchase starts with no pending
                // report.
                vm.pendingReportId = -1
                vm.pendingProductId = ""
                vm.pendingReportName = ""
                vm.selectedTab = 0
                vm.pendingAction = null
                razorpayPaymentProcessor.resetPaymentState()
            }
            else -> {}
        }
    }
}
