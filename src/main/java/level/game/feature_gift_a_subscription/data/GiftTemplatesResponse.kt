/*
 * Pairs an id with a list of gift templates and integer discounts.
 */
package level.game.feature_gift_a_subscription.data

data class GiftTemplatesResponse(
    val id: Int,
    val data: List<Template>,
    val discounts: List<Int>
)
