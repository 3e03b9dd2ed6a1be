package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Answer of createStripeCheckoutSession: the session id (the order id of a Stripe payment) and the
 * hosted checkout page to open.
 */
class StripeCheckoutSessionResponse(
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("checkout_url")
    val checkoutUrl: String? = null
)
