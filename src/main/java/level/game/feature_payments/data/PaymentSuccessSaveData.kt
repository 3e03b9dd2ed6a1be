/*
 * Holds an integer id together with a list of users after a successful payment.
 */
package level.game.feature_payments.data

import level.game.level_core.domain.User

data class PaymentSuccessSaveData(
    val id: Int,
    val user: List<User>
)
