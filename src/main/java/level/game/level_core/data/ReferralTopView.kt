/*
 * Holds two optional cards, you and friend; either may be null.
 */
package level.game.level_core.data

data class ReferralTopView(
    val you: ReferralTopViewCard? = null,
    val friend: ReferralTopViewCard? = null
)
