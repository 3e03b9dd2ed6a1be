/*
 * Groups an image resource id with a title and description string.
 */
package level.game.feature_gift_a_subscription.presenation.screens

data class HowItWorksInfo(
    val imageId: Int,
    val title: String,
    val description: String
)
