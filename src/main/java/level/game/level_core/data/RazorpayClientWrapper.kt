package level.game.level_core.data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import level.game.level_core.viewmodel.RazorpayState
import level.game.level_core.viewmodel.RazorpayViewModel

/**
 * Wrapper around the Razorpay API calls made through RazorpayViewModel
 */
@Singleton
class RazorpayClientWrapper @Inject constructor(
    private val viewModel: RazorpayViewModel,
) {
    private suspend fun <T> awaitViewModelResult(
        action: () -> Unit,
        liveData: LiveData<RazorpayState<T>>
    ): T = withContext(Dispatchers.Main) {
        // Runs on the main thread because LiveData's observeForever and removeObserver must be
        // called there.
        suspendCancellableCoroutine { continuation ->
            val observer = object : Observer<RazorpayState<T>> {
                // Only Success and Error end the wait; any other state leaves the observer
                // attached.
                override fun onChanged(value: RazorpayState<T>) {
                    when (value) {
                        is RazorpayState.Success -> {
                            // The observer is removed before resuming so that a later emission on
                            // the same LiveData cannot resume the continuation a second time,
                            // which would throw.
                            liveData.removeObserver(this)
                            continuation.resume(value.data)
                        }

                        is RazorpayState.Error -> {
                            // The observer is detached here too, so the continuation is completed
                            // exactly once on failure.
                            liveData.removeObserver(this)
                            continuation.resumeWithException(value.exception)
                        }

                        else -> {/* Other states are ignored; keep waiting for a result */
                        }
                    }
                }
            }

            // The observer is registered before the action starts, so a result posted by the
            // action is not missed.
            liveData.observeForever(observer)

            // The view model call only starts the operation; its outcome arrives through the
            // observed LiveData.
            action() // Initiate the operation

            // Remove the observer if the coroutine is cancelled
            continuation.invokeOnCancellation {
                // The cancellation handler may run on any thread, so removal is posted to the main
                // looper to keep removeObserver on the main thread.
                Handler(Looper.getMainLooper()).post {
                    liveData.removeObserver(observer)
                }
            }
        }
    }


    /**
     * Creates a new order and returns it to the caller.
     *
     * @param amount The amount for the order.
     * @param currency The currency in which the payment has to be made. default INR.
     * @param receipt A receipt identifier associated with the order.
     * @param notes Additional notes associated with the order (optional).
     * @return The created order.
     */
    suspend fun createOrder(
        amount: Long,
        currency: String = "INR",
        receipt: String = "rcptid_${System.currentTimeMillis()}",
        notes: Map<String, String> = mapOf()
    ): Result<Order> = withContext(Dispatchers.IO) {
        // Any exception, including the one carried by an Error state, is returned as
        // Result.failure instead of being thrown to the caller.
        try {
            Result.success(
                awaitViewModelResult(
                    { viewModel.createOrder(amount, currency, receipt, notes)},
                    viewModel.orderState
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches the details of a payment with given id
     *
     * @param paymentId The payment ID for which the details have to be fetched
     * @return The fetched payment details
     */
    suspend fun fetchPayment(paymentId: String): Result<Payment> =
        withContext(Dispatchers.IO) {
            // fetchPayment, capturePayment and refundPayment all wait on the same paymentState.
            try {
                Result.success(
                    awaitViewModelResult(
                        { viewModel.fetchPayment(paymentId) },
                        viewModel.paymentState
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Fetches the available plans
     *
     * @return: A collection of Plans
     */
    suspend fun getPlans(): Result<PlanCollection> = withContext(Dispatchers.IO) {
        try {
            Result.success(
                awaitViewModelResult(
                    { viewModel.getPlans()},
                    viewModel.plansState
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Captures a payment
     *
     * @param paymentId The payment ID for which the payment has to be captured
     * @param amount The amount to be captured for the corresponding payment
     * @return The captured payment details
     */
    suspend fun capturePayment(
        paymentId: String,
        amount: Long,
    ): Result<Payment> = withContext(Dispatchers.IO) {
        try {
            // The view model takes the amount before the payment ID, the reverse of this method's
            // parameter order.
            Result.success(
                awaitViewModelResult(
                    { viewModel.capturePayment(amount, paymentId) },
                    viewModel.paymentState
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Refunds a payment with given id
     *
     * @param paymentId The payment ID to be used for the refund
     * @param amount The amount for which the payment refund will be initiated
     * @param notes Additional notes associated with the refund (optional).
     * @return The payment details that were refunded
     */
    suspend fun refundPayment(
        paymentId: String,
        amount: Long,
        notes: Map<String, String> = mapOf(),
    ): Result<Payment> = withContext(Dispatchers.IO) {
        try {
            Result.success(
                awaitViewModelResult(
                    { viewModel.refundPayment(paymentId, amount, notes) },
                    viewModel.paymentState
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Creates a subscription for the given plan and returns the subscription details.
     *
     * @param planId             The plan id for which the subscription has to be created
     * @param totalCount         The total count for the subscription
     * @param customerId         The customer who is paying for the subscription (optional).
     * @param notes              Additional notes associated with the subscription (optional).
     * @return The subscription details
     */
    suspend fun createSubscription(
        planId: String,
        totalCount: Int,
        customerId: String? = null,
        notes: Map<String, String> = mapOf(),
    ): Result<Subscription> = withContext(Dispatchers.IO) {
        // createSubscription and cancelSubscription both wait on subscriptionState.
        try {
            Result.success(
                awaitViewModelResult(
                    { viewModel.createSubscription(planId, totalCount, customerId, notes) },
                    viewModel.subscriptionState
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Cancels the subscription with the given ID
     *
     * @param subscriptionId The ID of the subscription to cancel.
     * @return The details of the canceled subscription.
     */
    suspend fun cancelSubscription(subscriptionId: String): Result<Subscription> =
        withContext(Dispatchers.IO) {
            try {
                Result.success(
                    awaitViewModelResult(
                        { viewModel.cancelSubscription(subscriptionId) },
                        viewModel.subscriptionState
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
