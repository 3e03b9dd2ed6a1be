/*
 * Holds composable lambda instances grouped per screen. Each one is built by
 * composableLambdaInstance from a fixed integer key, with tracking turned off and an
 * OnboardingContentLambda or PaymentsScreenContent body chosen by id. As vals inside objects, each
 * instance is created once, when its object is first accessed.
 */
package level.game.feature_reminder.presentation

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_onboarding.presentation.OnboardingContentLambda
import level.game.feature_payments.presentation.PaymentsScreenContent

// Shared composable lambda instances used by the reminder screens.
internal object ComposableSingletons {
    /**
     * The single lambda for the set-a-reminder screen, with an onboarding body.
     */
    internal object SetAReminderScreenKt {
        val setReminderScreenLambda = composableLambdaInstance(
            1905101439,
            false,
            OnboardingContentLambda(
                id = 29,
            ),
        )
    }

    /**
     * Five lambdas for the reminders list: one onboarding body (id 28) and four payments bodies
     * (ids 15 to 18), each under its own key.
     */
    internal object RemindersListScreenKt {
        val reminderListLambda1 = composableLambdaInstance(
            1531904401,
            false,
            OnboardingContentLambda(
                id = 28,
            ),
        )
        val reminderListLambda2 = composableLambdaInstance(
            1022268966,
            false,
            PaymentsScreenContent(
                id = 15,
            ),
        )

        val reminderListLambda3 = composableLambdaInstance(
            428313858,
            false,
            PaymentsScreenContent(
                id = 16,
            ),
        )
        val reminderListLambda4 = composableLambdaInstance(
            -991954522,
            false,
            PaymentsScreenContent(
                id = 17,
            ),
        )

        val reminderListLambda5 = composableLambdaInstance(
            -1654237501,
            false,
            PaymentsScreenContent(
                id = 18,
            ),
        )
    }
}
