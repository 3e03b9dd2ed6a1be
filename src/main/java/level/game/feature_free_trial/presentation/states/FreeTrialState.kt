/*
 * Immutable state for the free-trial screen, changed by copying it with new values.
 */
package level.game.feature_free_trial.presentation.states

import com.android.billingclient.api.ProductDetails
import level.game.level_core.data.PaymentProcessor

/**
 * Every field has a default, so FreeTrialState() starts unpurchased, with empty strings, no offer
 * details and days set to 3.
 */
data class FreeTrialState(
    val freeTrialEndData: String = "",
    val perDayPrice: String = "",
    val productId: String = "",
    val offerId: String = "",
    val productDetails: ProductDetails.SubscriptionOfferDetails? = null,
    val currentPaymentState: PaymentProcessor.ProductState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val updatedFreeTrialDate: String = "",
    val isGooglePlayError: Boolean = false,
    val days: Int = 3
)
