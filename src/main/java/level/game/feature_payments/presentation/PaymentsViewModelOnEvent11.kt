/*
 * Saves edited contact details for the current user. It reads the stored user, resolves the
 * country code, and sends email, contact and country code in a signed JWT to the API. On success
 * it writes the merged values to the user repository and to the authenticated user flow. A failed
 * response or any non-cancellation exception is only logged and leaves stored data untouched.
 */
package level.game.feature_payments.presentation

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class PaymentsViewModelOnEvent11(
    private val event: PaymentPageEvents,
    private val viewModel: PaymentsViewModel
) {
    suspend fun invoke(it: CoroutineScope) {
        val userDataRepository = viewModel.userDataRepository
        try {
            val email = (event as PaymentPageEvents.UpdateUserContactDetails)
            val user = userDataRepository.data.first()
            val data = email.countryCode
            // Country code falls back from the event, to the stored user's code, to "+91" when
            // both are empty.
            val countryCode = if (data.length > 0) email.countryCode else if (!user.country_code.isNullOrEmpty()) user.country_code!! else "+91"
            val contactNumber = email.contactNumber
            val map = mapOf(
                "email" to email.email,
                "contact" to contactNumber,
                "countryCode" to countryCode
            )
            val jwt = viewModel.jwtBuilder.createJwt(map)
            val apiResponse = viewModel.newCommonApiService.updateUserContactDetails(jwt)
            val data2 = apiResponse?.id
            // Only an id of "1" counts as success; a null response also fails here and returns
            // before any local update.
            if (data2 != "1") {
                Log.e("PaymentViewModel", "Failed to update user contact details: " + apiResponse?.id)
                return
            }
            // An empty email or contact in the event keeps the stored value, while the resolved
            // country code always replaces the stored one.
            val email2 = if (email.email.length > 0) email.email else user.email
            val updatedUser = user.copy(
                contact_number = if (contactNumber.length > 0) contactNumber else user.contact_number,
                country_code = countryCode,
                email = email2
            )
            userDataRepository.updateData(updatedUser)
            viewModel.authUser.update { value ->
                val dateValue2 = if (email.email.length > 0) email.email else value?.email
                val contactNumber2 = if (contactNumber.length > 0) contactNumber else value?.contact_number
                value?.copy(
                    contact_number = contactNumber2,
                    country_code = countryCode,
                    email = dateValue2
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being logged as a failed
            // update.
            throw e
        } catch (e2: Exception) {
            Log.e("PaymentViewModel", "Failed to update user contact details", e2)
        }
    }
}
