/*
 * Turns payment processor and revenue mapper calls into cold flows and plain results for the
 * free-trial purchase flow. New purchases and payment failures are passed on to collectors, and
 * the processor's flows are then reset so the same signal is not seen again. Yearly plan details
 * are emitted only after the subscription query reports completion, and are also cached in
 * yearlyPlanDetails.
 */
package level.game.feature_free_trial.data

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.RevenueMapper

class PurchaseHandler(
    private val paymentProcessor: PaymentProcessor,
    private val revenueMapper: RevenueMapper,

    )
{
    // The yearly plan's details last emitted by getYearlyPlanDetails; null until then.
    val yearlyPlanDetails = MutableStateFlow<ProductDetails?>(null)

    suspend fun getNewPurchaseDetails(productId : String): Flow<Purchase?>{

        return flow {
            paymentProcessor.newPurchasesDetails.collect(){purchase->
                emit(purchase)
                // The reset runs only after emit, so collectors see a non-null purchase before the
                // processor state is cleared; null purchases are passed on without a reset.
                purchase?.let {
                    paymentProcessor.resetTheFlows(productId)
                }
            }
        }
    }
    suspend fun getOfferProductAndId():  Pair<String,String>?{
        // A thrown exception and a null response both give null, so callers cannot tell them
        // apart.
        try {
            val response = revenueMapper.getOfferTokenForNewUser(0, isFromFreeTrial = true) ?: return null

            return Pair(response.offer.productId, response.offer.offerId)
        }
        catch (e:Exception){
            return  null
        }
    }


    fun getYearlyPlanDetails(productId : String): Flow<ProductDetails>{
        return flow {
            paymentProcessor.subsPaymentsQueryingCompleted.collect(){subProductQueryComplete->
                if(subProductQueryComplete){
                    // If getProductDetails returns null, this completion signal emits nothing.
                    paymentProcessor.getProductDetails(productId)?.filterNotNull()?.collect(){
                        yearlyPlanDetails.value = it
                        emit(it)
                    }

                }

            }
        }
    }

    suspend fun hasPaymentFailed():Flow<Boolean>{
        return flow {
            paymentProcessor.isPaymentFailed().collect(){
                emit(it)
                if(it){
                    // This reset uses a fixed product id, unlike getNewPurchaseDetails, which uses
                    // its argument.
                    paymentProcessor.resetTheFlows("level.game.annual")
                }
            }
        }
    }


    fun launchBillingFlow(productId : String ,activity: Activity ,userId : String,offerId : String){
     paymentProcessor.launchBillingFlow(activity, productId,userId,offerId)
    }
}
