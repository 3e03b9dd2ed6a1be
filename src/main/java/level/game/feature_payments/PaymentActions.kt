/*
 * A no-argument callback whose action number picks what happens. 0 resets the payment flow, logs a
 * skipped payment and pops back. Any other value resets the flow, logs a visit and a Continue
 * click on the Payment Failed page, then goes to the home screen.
 */
package level.game.feature_payments

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import level.game.feature_onboarding.presentation.SafeNavLambda
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class PaymentActions(
    private val viewModel: PaymentsViewModel,
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                viewModel.resetPaymentFlow()
                eventHelper.paymentSkippedEvent()
                navController.safePopBackStack()
            }
            else -> {
                viewModel.resetPaymentFlow()
                eventHelper.pageVisitEvent("Today", "Payment Failed")
                eventHelper.buttonClickedEvent("Continue", "Payment Failed")
                // The unchecked cast hands SafeNavLambda(3) to safeNavigate as its navigation
                // options block.
                @Suppress("UNCHECKED_CAST")
                navController.safeNavigate(Screens.HomeScreen(), SafeNavLambda(3) as NavOptionsBuilder.() -> Unit)
            }
        }
    }
}
