/*
 * Exposes payment-gateway operations (orders, subscriptions, plans and payments) to the UI as
 * observable states. Each public action first sets its stream to Loading, then runs the matching
 * repository call in viewModelScope and folds the returned Result into Success or Error on that
 * same stream. Callers observe only the read-only LiveData fields, while the mutable backing
 * fields are written only inside this class. Work still running when the ViewModel is cleared is
 * cancelled along with viewModelScope, so no state is posted afterwards.
 */
package level.game.level_core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import level.game.level_core.data.Order
import level.game.level_core.data.Payment
import level.game.level_core.data.PlanCollection
import level.game.level_core.data.RazorpayRepositoryImpl
import level.game.level_core.data.Subscription

class RazorpayViewModel(
    private val repository: RazorpayRepositoryImpl
) : ViewModel() {

    /**
     * Each private mutable field is exposed only through its LiveData counterpart, so observers
     * can read states but never set them.
     */
    private val _orderState = MutableLiveData<RazorpayState<Order>>()
    val orderState: LiveData<RazorpayState<Order>> = _orderState

    /**
     * createSubscription and cancelSubscription both write this stream, so when the two overlap,
     * whichever finishes last sets the state observers see.
     */
    private val _subscriptionState = MutableLiveData<RazorpayState<Subscription>>()
    val subscriptionState: LiveData<RazorpayState<Subscription>> = _subscriptionState

    /**
     * fetchPayment, capturePayment and refundPayment all write this stream, so overlapping calls
     * overwrite each other's Loading and results in the order they complete.
     */
    private val _paymentState = MutableLiveData<RazorpayState<Payment>>()
    val paymentState: LiveData<RazorpayState<Payment>> = _paymentState

    private val _plansState = MutableLiveData<RazorpayState<PlanCollection>>()
    val plansState: LiveData<RazorpayState<PlanCollection>> = _plansState

    fun createOrder(amount: Long, currency: String, receipt: String, notes: Map<String, String>) {
        // Assigning value directly must happen on the main thread. Loading is set before the
        // launch, so it always comes before this call's Success or Error.
        _orderState.value = RazorpayState.Loading
        viewModelScope.launch {
            // fold maps the repository's Result: a success value is wrapped in Success, and a
            // failure is cast to Exception for Error.
            repository.createOrder(amount, currency, receipt, notes).fold(
                onSuccess = { _orderState.value = RazorpayState.Success(it) },
                onFailure = { _orderState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }

    fun createSubscription(planId: String, totalCount: Int, customerNotify: String?, notes: Map<String, String>) {
        _subscriptionState.value = RazorpayState.Loading
        viewModelScope.launch {
            repository.createSubscription(planId, totalCount, customerNotify, notes).fold(
                onSuccess = { _subscriptionState.value = RazorpayState.Success(it) },
                onFailure = { _subscriptionState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }

    fun cancelSubscription(subscriptionId: String) {
        _subscriptionState.value = RazorpayState.Loading
        viewModelScope.launch {
            repository.cancelSubscription(subscriptionId).fold(
                onSuccess = { _subscriptionState.value = RazorpayState.Success(it) },
                onFailure = { _subscriptionState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }

    fun getPlans() {
        _plansState.value = RazorpayState.Loading
        viewModelScope.launch {
            repository.getPlans().fold(
                onSuccess = { _plansState.value = RazorpayState.Success(it) },
                onFailure = { _plansState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }

    fun fetchPayment(paymentId: String) {
        _paymentState.value = RazorpayState.Loading
        viewModelScope.launch {
            repository.fetchPayment(paymentId).fold(
                onSuccess = { _paymentState.value = RazorpayState.Success(it) },
                onFailure = { _paymentState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }

    /**
     * Arguments arrive as amount then paymentId, but the repository receives them as paymentId
     * then amount.
     */
    fun capturePayment(amount: Long, paymentId: String) {
        _paymentState.value = RazorpayState.Loading
        viewModelScope.launch {
            repository.capturePayment(paymentId, amount).fold(
                onSuccess = { _paymentState.value = RazorpayState.Success(it) },
                onFailure = { _paymentState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }

    /**
     * The amount and notes are passed unchanged to the repository's refund call.
     */
    fun refundPayment(paymentId: String, amount: Long, notes: Map<String, String>) {
        _paymentState.value = RazorpayState.Loading
        viewModelScope.launch {
            repository.refundPayment(paymentId, amount, notes).fold(
                onSuccess = { _paymentState.value = RazorpayState.Success(it) },
                onFailure = { _paymentState.value = RazorpayState.Error(it as Exception) }
            )
        }
    }
}
