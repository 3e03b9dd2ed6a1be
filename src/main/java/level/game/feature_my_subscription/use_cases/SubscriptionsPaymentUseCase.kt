/*
 * Relays the payment processor's subscription flows: new purchases are passed on only after the
 * subscription query reports success, purchase history is read after starting a query, and payment
 * failures are passed through. A non-null purchase or a failure resets the processor's flows.
 */
package level.game.feature_my_subscription.use_cases

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import level.game.level_core.data.PaymentProcessor

class SubscriptionsPaymentUseCase(
    val paymentProcessor: PaymentProcessor
) {

    fun getNewPurchaseDetails(productId: String): Flow<Purchase?> = flow {
        paymentProcessor.subsPaymentsQueryingCompleted.collect { isQueriedSuccessfully ->
            if (isQueriedSuccessfully) {
                paymentProcessor.newPurchasesDetails.collect {
                    emit(it)
                    // Resets only after a non-null purchase has been emitted; nulls pass through
                    // unchanged.
                    if (it != null) paymentProcessor.resetTheFlows(productId)
                }
            }
        }
    }

    suspend fun getPurchase(): List<Purchase> {
        return try {
            paymentProcessor.getPurchaseHistoryDetails()
            // give the history query time to update the flow
            delay(1000)
            paymentProcessor.purchaseHistoryFlow.first()
        } catch (e: Exception) {
            // Any exception, including first() on an empty flow, yields an empty list.
            emptyList()
        }
    }

    fun hasPaymentFailed(): Flow<Boolean> = flow {
        paymentProcessor.isPaymentFailed().collect{
            emit(it)
            if(it){
                // Resets with a fixed product id rather than a caller-supplied one.
                paymentProcessor.resetTheFlows("level.game.annual")
            }
        }
    }
}
