/*
 * Decides whether a free-trial user is sent to payment after an activity. It fetches history with
 * a JWT carrying the current month and year, counts the activities completed today, and writes the
 * result into the shared state flow. A failed request or no entry for today leaves the flag false.
 */
package level.game.feature_post_activity.presentation

import java.time.LocalDate
import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

@Suppress("FunctionName")
internal class PostActivityViewModelFreeTrialNavigation(
    private val viewModel: PostActivityViewModel
) {

    suspend operator fun invoke() {
        var is50PercentDiscount = false

        // Only history entries whose completedAt string equals this exact "yyyy/MM/dd" text count
        // as today.
        val today = getTodaysDate("yyyy/MM/dd")
        val (year, month) = LocalDate.now().let { it.year to it.monthValue }

        val claims = mapOf("month" to month, "year" to year)
        val jwt = viewModel.jwtBuilder.createJwt(claims)

        val historyResponse = viewModel.repo.getUserHistoryData(jwt)
        when (historyResponse.status) {
            Status.SUCCESS -> {
                val todaysNumberOfActivities =
                    historyResponse.data?.find { it.completedAt == today }?.activities?.size

                // Example: 3 activities gives 3 % 2 = 1, so true; 4 gives false.
                if (todaysNumberOfActivities != null) {
                    // The discount applies when today's activity count is odd
                    is50PercentDiscount = todaysNumberOfActivities % 2 != 0
                }
            }
            else -> {
            }
        }

        // This runs on every path, so a failed request resets any earlier true value to false.
        viewModel.stateFlow.update { it.copy(shouldFreeTrialUserNavigateToPayment = is50PercentDiscount) }

    }

}
