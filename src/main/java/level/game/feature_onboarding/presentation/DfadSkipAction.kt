package level.game.feature_onboarding.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.data.EventHelper

class DfadSkipAction(
    val eventHelper: EventHelper,
    val onEvent: (OnboardingEvents) -> Unit,
    val skipSource: String,
    val onDone: () -> Unit,
    val skippedState: MutableState<Boolean>,
    val feedbackState: MutableState<Any>,
    val context: Context,
    val activityState: MutableState<Any>,
    val mode: Int, // every mode runs the same skip flow
) : () -> Unit {
    /**
     * Records the skip and sets feedback to OKAY before any exit. handleDfadExit runs when the
     * condition fails or skipSource is non-empty. onDone runs directly only when the condition
     * holds and skipSource is empty.
     */
    override fun invoke() {
        eventHelper.buttonClickedEvent("DFAD Skip Activity", "DFAD")
        skippedState.value = true
        onEvent(OnboardingEvents.IsDFADSkipped)
        feedbackState.value = UserFeedback.OKAY
        if (!isDfadConditionMet(context)) {
            handleDfadExit(eventHelper, onDone, skipSource, context, activityState, "DFAD")
        } else if (skipSource.isNotEmpty()) {
            handleDfadExit(eventHelper, onDone, skipSource, context, activityState, "DFAD")
        } else {
            onDone()
        }
    }
}
