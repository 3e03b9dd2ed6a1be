/*
 * Runs one of four onboarding click handlers chosen by mode, and each handler reads its two inputs
 * from the untyped first and second fields. Mode 0 switches the DFAD screen to VIDEO, mode 1
 * clears the OTP and navigates back, mode 2 saves user steps with a Context, and any other mode
 * reports a sub-goal click.
 */
package level.game.feature_onboarding.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.SubGoal
import level.game.level_core.extensions.safePopBackStack

class OnboardingClickAction(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        // first and second are cast inside each branch, so a mismatched mode and argument pair
        // fails with ClassCastException when clicked, not when built.
        when (mode) {
            0 -> {
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val localState = second as MutableState<Any?>
                eventHelper.buttonClickedEvent("Continue", "DFAD")
                localState.value = DfadScreenState.VIDEO
            }
            1 -> {
                val viewModel = first as OnboardingViewModel
                val navController = second as NavHostController
                viewModel.onEvent(OnboardingEvents.OnOTPChange(""))
                navController.safePopBackStack()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = first as (OnboardingEvents) -> Unit
                val popUpTo = second as Context
                onEvent(OnboardingEvents.SaveUserSteps(popUpTo))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = first as (OnboardingEvents) -> Unit
                val subGoal = second as SubGoal
                onEvent(OnboardingEvents.OnSubGoalClicked(subGoal.subGoalId))
            }
        }
    }
}
