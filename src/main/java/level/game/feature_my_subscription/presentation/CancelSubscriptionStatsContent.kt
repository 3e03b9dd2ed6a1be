/*
 * Supplies one lazy-list item from a UserStatsUiState, in a layout chosen by kind. Kind 0 shows
 * the highest streak and completed activities through StatsColumn. Any other kind shows a spacer
 * and then AutopayWarningCard. invoke forwards the lazy list's scope, composer and flags into the
 * content lambda.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import level.game.level_core.components.TallSpacer

class CancelSubscriptionStatsContent(
    private val state: UserStatsUiState,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // Item content, run with the composer handed in by the lazy list
    private val content: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            0 -> {
                // When userStats is null, this item composes nothing.
                state.userStats?.let { stats ->
                    val highestStreakNumeric =
                        try {
                            // A missing or non-numeric streak counts as 0, so "12" gives 12, while
                            // "abc" or null gives 0. A null totalActivities also gives 0.
                            stats.userData?.user_highest_streak?.toIntOrNull() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                    val workoutsCompleted = stats.totalActivities ?: 0
                    StatsColumn(highestStreakNumeric, workoutsCompleted)
                }
            }

            else -> {
                TallSpacer()
                AutopayWarningCard(state)
            }
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, p2: Int) {
        (content as ComposableLambda).invoke(scope, composer, p2)
    }
}
