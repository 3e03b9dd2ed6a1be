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
        val _state = vm._state

        when (state) {
            is RazorpayPaymentState.Processing -> { Log.d("AstroViewModel", "Razorpay payment processing...") }
            is RazorpayPaymentState.Success -> {
                // Success is acted on only with a selected report (-1 means none) and a pending
                // birth time; otherwise it is ignored and the payment state is not reset.
                if (vm.selectedReportId != -1 && vm.pendingBirthTime.isNotEmpty()) {
                    val result = state.result
                    _state.update { it.copy(
                        productState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED,
                        loader = false
                    )}
                    // The amount comes from selectedTab, and the price adds a rupee sign, so 199
                    // gives "199₹".
                    vm.eventHelper.paymentEvent(productName = vm.pendingBirthPlace, price = vm.selectedTab.toString() + "₹", amount = vm.selectedTab.toString(), currency = "INR", status = EventHelper.PaymentStatus.Success, source = "Astro Reports", value = vm.selectedTab, paymentId = result.paymentId)
                    // The lock is updated before UnlockReport is sent. pendingAction is passed
                    // into the callback here, so clearing it below does not change what was
                    // passed.
                    AstroViewModel.updateReportLock(vm, vm.selectedReportId)
                    vm.onEvent(AstroEvents.UnlockReport(vm.selectedReportId, UnitCallbackAdapter(26, vm.pendingAction)))
                    // The pending fields are cleared after use so that a repeated Success cannot
                    // unlock the report again.
                    vm.selectedReportId = -1
                    vm.pendingBirthTime = ""
                    vm.pendingBirthPlace = ""
                    vm.selectedTab = 0
                    vm.pendingAction = null
                    razorpayPaymentProcessor.resetPaymentState()
                }
            }
            is RazorpayPaymentState.Error -> {
                // Error clears the pending selection even when no report was selected, unlike
                // Success.
                _state.update { it.copy(
                    productState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                    loader = false
                )}
                vm.selectedReportId = -1
                vm.pendingBirthTime = ""
                vm.pendingBirthPlace = ""
                vm.selectedTab = 0
                vm.pendingAction = null
                razorpayPaymentProcessor.resetPaymentState()
            }
            else -> {}
        }
    }
}
