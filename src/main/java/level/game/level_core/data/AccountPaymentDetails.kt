/*
 * Gson maps these payout details (UPI or bank account) to snake_case JSON keys; each field
 * defaults to an empty string or zero.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class AccountPaymentDetails(
    @SerializedName("upi_id")
    val upiId: String = "",
    @SerializedName("account_name")
    val accountName: String = "",
    val ifsc: String = "",
    @SerializedName("account_number")
    val accountNumber: String = "",
    @SerializedName("save_details")
    val saveSecurely: Int = 0
)
