package level.game.feature_payments.domain

import kotlinx.serialization.Serializable

/**
 * The item of a subscription add-on. The app sets and reads none of its fields.
 */
@Serializable
class RazorpayItem
