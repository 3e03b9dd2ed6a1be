/*
 * Pairs a payment id with its list of users, which defaults to empty.
 */
package level.game.feature_payments.data

import level.game.level_core.domain.User

data class UpdatedPaymentResponse(
    val id: Int,
    val user: List<User> = emptyList()
)
