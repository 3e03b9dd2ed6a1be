/*
 * Wraps one offer id as a value type compared by that id.
 */
package level.game.level_revenue_mapping

data class HighlightedPaymentOffer(
    val offerId: String
)
