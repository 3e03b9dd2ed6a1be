/*
 * Holds a mutable list of SubsDetail entries that callers may change in place.
 */
package level.game.level_core.data

data class SubscriptionDetails(
    val data: MutableList<SubsDetail>
)
