/*
 * Loads subscription details for the payment page. It first copies any cached premium_till into
 * validTill. On the first run, as counted by trialPageShown, it sets whether in-app products count
 * as fetched based on the user type. Finally it requests subscription details with a JWT and
 * stores the first returned entry in discountedProductState.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.components.LevelUserType
import level.game.level_core.networking.Status

internal class SubscriptionStatusLoader(private val viewModel: PaymentsViewModel) {

    suspend fun run() {
        val subDetailsData = viewModel.discountedProductState
        val preferencesManager = viewModel.preferencesManager

        // Use cached premium_till from user state
        val cachedPremiumTill = viewModel.authUser.value?.premium_till
        // A null premium_till leaves validTill as it was.
        if (cachedPremiumTill != null) {
            viewModel._paymentPageState.update { state ->
                state.copy(
                    validTill = cachedPremiumTill,
                )
            }
        }

        val jwt = viewModel.jwtBuilder.createJwt(emptyMap())

        // When trialPageShown starts at 0, it goes to 1, then to 2 for TRIAL users. Either way,
        // later runs skip this block.
        if (preferencesManager.trialPageShown < 1) {
            preferencesManager.trialPageShown += 1
            if (viewModel.levelContext.userType.value == LevelUserType.TRIAL) {
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        areInAppProductsFetched = true,
                    )
                }
                preferencesManager.trialPageShown = preferencesManager.trialPageShown + 1
            } else {
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        areInAppProductsFetched = false,
                    )
                }
            }
        }

        val subDetails = viewModel.levelPaymentRepository.getSubscriptionDetails(jwt)
        subDetails.toString()

        when (subDetails.status) {
            Status.SUCCESS -> {
                subDetails.data?.let { details ->
                    details.data?.let { data ->
                        if (data.isNotEmpty()) {
                            // Only the first entry is kept. An empty list, null data or a
                            // non-SUCCESS status leaves discountedProductState unchanged.
                            subDetailsData.update { data.first() }
                            subDetailsData.value.toString()
                        }
                    }
                }
            }
            else -> { }
        }
    }
}
