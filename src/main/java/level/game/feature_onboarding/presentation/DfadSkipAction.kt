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
     * Records the skip and sets feedback to OKAY before any exit. onNotificationChoice runs when the
     * condition fails or skipSource is non-empty. onDone runs directly only when the condition
     * holds and skipSource is empty.
     */
    override fun invoke() {
        eventHelper.buttonClickedEvent("DFAD Skip Activity", "DFAD")
        skippedState.value = true
        onEvent(OnboardingEvents.IsDFADSkipped)
        feedbackState.value = UserFeedback.OKAY
        if (!areNotificationsEnabled(context)) {
            @Suppress("UNCHECKED_CAST") onNotificationChoice(eventHelper, onDone, skipSource, context, activityState as MutableState<DfadScreenState>, "DFAD")
        } else if (skipSource.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST") onNotificationChoice(eventHelper, onDone, skipSource, context, activityState as MutableState<DfadScreenState>, "DFAD")
        } else {
            onDone()
        }
    }
}
