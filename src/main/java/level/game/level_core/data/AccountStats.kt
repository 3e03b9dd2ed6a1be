/*
 * Pairs an account id and an unprocessed-payment count with nested payout details; defaults let an
 * empty instance be built.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class AccountStats(
    val id: Int = 0,
    @SerializedName("unprocessed_payments")
    val unprocessedPayments: Int = 0,
    @SerializedName("account_details")
    val accountDetails: AccountPaymentDetails = AccountPaymentDetails()
)
