/*
 * Name and email of whoever made the referral; either may be null.
 */
package level.game.level_core.domain

data class ReferredByData(
    val name: String? = "",
    val email: String? =""
)
