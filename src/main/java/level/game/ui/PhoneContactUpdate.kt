/*
 * Writes the given user into the home screen state and chooses how they verify. A phone_verified
 * value other than 1, including null, means phone verification using the contact number; otherwise
 * the email is used. Missing values become empty strings.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.User

class PhoneContactUpdate(
    private val user: User,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.screenStateFlow.update {
            it.copy(
                currentUser = user,
                isForPhone = if (user.phone_verified == null ||
                    user.phone_verified != 1
                ) true else false,
                verificationDetail = if (user.phone_verified == null || user.phone_verified != 1)
                    user.contact_number ?: ""
                else
                    user.email ?: "",
                isInstallReferrerCalled = viewModel.dataPreferencesManager.isInstallReferrerCalled
            )
        }
    }
}
