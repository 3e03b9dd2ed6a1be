/*
 * Runs one referral screen action chosen by actionId: 0 flips saveSecurely; 1 to 3 validate the
 * IFSC, account name and account number; 4 saves payment details; 5 and 6 set the shared flag. Any
 * other id, including 7 and above or a negative id, clears the got-referral-code dialog flag.
 * Screen state changes go through MutableStateFlow.update.
 */
package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.level_core.screens.referral.ReferralViewModel

class ReferralValidationAction(
    val viewModel: ReferralViewModel,
    val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            // The new value is read from the flow's current value, not from it, and inverted, so
            // true becomes false.
            0 -> viewModel.mutableScreenState.update {
                it.copy(saveSecurely = !viewModel.mutableScreenState.value.saveSecurely)
            }
            1 -> {
                // A verdict is stored only when the field is non-empty. For ifsc "" isValidIFSC
                // becomes null, whatever the validator returned.
                val validIfsc = viewModel.validator.isValidIFSC(viewModel.mutableScreenState.value.ifsc)
                viewModel.mutableScreenState.update {
                    it.copy(
                        isValidIFSC = if (viewModel.mutableScreenState.value.ifsc != "") validIfsc else null,
                    )
                }
            }
            2 -> {
                val validName = viewModel.validator.isValidName(viewModel.mutableScreenState.value.accountUserName)
                viewModel.mutableScreenState.update {
                    it.copy(
                        isValidAccountName = if (viewModel.mutableScreenState.value.accountUserName != "") validName else null,
                    )
                }
            }
            3 -> {
                val validAccountNumber =
                    viewModel.validator.isValidAccountNumber(viewModel.mutableScreenState.value.accountNumber)
                viewModel.mutableScreenState.update {
                    it.copy(
                        isValidAccountNumber = if (viewModel.mutableScreenState.value.accountNumber != "") validAccountNumber else null,
                    )
                }
            }
            4 -> viewModel.savePaymentDetails()
            5 -> viewModel.setReferralShared(true)
            6 -> viewModel.setReferralShared(false)
            // Resets the dialog flag of the screen state
            else -> viewModel.mutableScreenState.update { it.copy(showGotReferralCodeDialog = false) }
        }
    }
}
