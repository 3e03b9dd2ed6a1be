/*
 * Holds a cancel-subscription reply: a ReasonData payload plus message and status strings.
 */
package level.game.feature_my_subscription.domain

data class SubscriptionCancelResponse(
    val `data`: ReasonData,
    val message: String,
    val status: String
)
