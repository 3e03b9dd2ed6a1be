/*
 * Builds a click action in one of two shapes, chosen by which secondary constructor is used: mode
 * 0 closes the DFAD feedback screen and mode 1 advances the onboarding intro pager. The private
 * primary constructor stores every argument as Any, and invoke casts state, action and payload
 * back to the types that mode's constructor took, so mode and argument types must stay paired.
 * feedbackState is used by both shapes: mode 0 writes UserFeedback.OKAY into it, and mode 1 writes
 * the next page index into it while a permission request is pending.
 */
package level.game.feature_onboarding.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class OnbStepAction private constructor(
    val mode: Int, // 0 = DFAD feedback close, 1 = intro sign-in
    val eventHelper: EventHelper,
    val state: Any,
    val context: Context,
    val action: Any,
    val payload: Any,
    val feedbackState: MutableState<Any>,
) : () -> Unit {

    /**
     * Intro pager form: the pager supplies the current page, the launcher requests
     * POST_NOTIFICATIONS, and onNext receives the page index to move to.
     */
    constructor(
        eventHelper: EventHelper,
        pagerState: PagerState,
        context: Context,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        onNext: (Int) -> Unit,
        feedbackState: MutableState<Any>,
    ) : this(1, eventHelper, pagerState, context, launcher, onNext, feedbackState)

    /**
     * Feedback-close form: onDone becomes action and skipSource becomes payload, and both are
     * passed on to onNotificationChoice.
     */
    constructor(
        eventHelper: EventHelper,
        feedbackState: MutableState<Any>,
        onDone: () -> Unit,
        skipSource: String,
        context: Context,
        activityState: MutableState<Any?>,
    ) : this(0, eventHelper, activityState, context, onDone, skipSource, feedbackState)

    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val popUpTo = action as () -> Unit
                val skipSource = payload as String
                @Suppress("UNCHECKED_CAST")
                val stateValue = state as MutableState<Any?>
                eventHelper.buttonClickedEvent("Close", "DFAD Feedback")
                feedbackState.value = UserFeedback.OKAY
                onNotificationChoice(eventHelper, popUpTo, skipSource, context, stateValue as MutableState<DfadScreenState>, "DFAD Feedback")
            }
            else -> {
                val pagerState = state as PagerState
                @Suppress("UNCHECKED_CAST")
                val launcher = action as ManagedActivityResultLauncher<String, Boolean>
                @Suppress("UNCHECKED_CAST")
                val onNext = payload as (Int) -> Unit
                val currentPage = pagerState.currentPage
                // Only pages 0 to 4 are logged; on any other page the click event is skipped, but
                // the pager still advances by one.
                when (currentPage) {
                    0 -> eventHelper.buttonClickedEvent("Onb Sign In", "Onb Intro 1")
                    1 -> eventHelper.buttonClickedEvent("Onb Sign In", "Onb Intro 2")
                    2 -> eventHelper.buttonClickedEvent("Onb Sign In", "Onb Intro 3")
                    3 -> eventHelper.buttonClickedEvent("Onb Sign In", "Onb Intro 4")
                    4 -> eventHelper.buttonClickedEvent("Onb Sign In", "Onb Intro 5")
                }
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // advance directly. For example, on page 2 with the permission already granted,
                // onNext gets 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val isGranted = context.checkSelfPermission(
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    if (isGranted) {
                        onNext(pagerState.currentPage + 1)
                    } else {
                        // remember the target page until the permission result arrives
                        feedbackState.value = pagerState.currentPage + 1
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    onNext(pagerState.currentPage + 1)
                }
            }
        }
    }
}
