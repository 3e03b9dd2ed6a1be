/*
 * Handles the continue tap on the sub goal screen and does nothing while no sub goal id is
 * selected. Otherwise it logs the tap with the sub goal's subtitle and sends the selection and the
 * next screen index as two events, in that order. It then calls onNext.
 */
package level.game.feature_onboarding.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Goal

class SubGoalContinueAction(
    val selectedSubGoalId: String,
    val eventHelper: EventHelper,
    val goal: Goal,
    val onEvent: (Any) -> Unit,
    val onNext: () -> Unit,
    val context: Context,
    // 0 reports the mantra flow, any other value the regular one.
    val mode: Int
): () -> Unit{

    override operator fun invoke() {
        if (selectedSubGoalId.isNotEmpty()) {
            // Track the event for continuing with selected subgoal
            val selectedSubGoal = goal.subGoals.find { it.subGoalId == selectedSubGoalId }
            // An id not found in goal.subGoals is still logged, with an empty name.
            val subGoalName = selectedSubGoal?.subTitle ?: ""
            val isMantra = mode == 0

            eventHelper.buttonClickedEvent(
                "Continue",
                "Onb Subgoals",
                subGoalName,
                mapOf("isMantra" to isMantra)
            )

            // On Android 13 and later, the index is 6 when notification permission is already
            // granted and 5 when it is not. Older versions have no runtime notification permission
            // and always get 6.
            val nextScreenIndex = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    val hasNotificationPermission = context.checkSelfPermission(
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED

                    if (hasNotificationPermission) 6 else 5
                }
                else -> 6
            }
            // The selection event goes out before the screen change, and onNext runs only after
            // both have been sent.
            onEvent(OnboardingEvents.OnSubGoalClicked(selectedSubGoalId))
            onEvent(OnboardingEvents.OnCustomiseScreenChange(nextScreenIndex))

            onNext()
        }
    }
}
