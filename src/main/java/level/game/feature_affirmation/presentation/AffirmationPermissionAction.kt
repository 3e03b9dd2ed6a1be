/*
 * Builds the click handlers for the affirmation screen's permission prompts.
 * affirmationPermissionAction returns a lambda that first resets the timer and input mode. If
 * dictation is muted, it then either sends a ToggleSpeechRecognition event or asks for runtime
 * permissions. denyPermission returns a lambda that checks four prompt flags in a fixed priority
 * order. It logs a button-click event for the first flag that is set and calls the matching
 * switch-off callbacks. Neither function does any work until the returned lambda is invoked.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper

fun AffirmationScreenState.affirmationPermissionAction(
    permissionHelper: RuntimePermissionHelper,
    context: Context,
    onEvent: (AffirmationEvents) -> Unit,
    username: String,
    journeyId: String,
    stageId: String,
    subGoal: String,
    subGoalName: String,
    startTimer: MutableLongState,
    isInputMode: MutableState<Boolean>,
):()-> Unit {
    return {
        // This runs on every click, before the mute check, so the timer and input mode are reset
        // even when nothing else happens.
        resetStartTime(startTimer, isInputMode)
        // In any dictating state other than MUTE, the click only performs the reset above.
        if (dictatingState == DictatingState.MUTE){
            if (permissionHelper.arePermissionsGranted(context)) {
                onEvent(
                    AffirmationEvents.ToggleSpeechRecognition(
                        username,
                        journeyId,
                        stageId,
                        subGoal,
                        subGoalName
                    )
                )
            } else {
                // Speech recognition is not toggled on this path; this lambda only asks for the
                // permissions.
                permissionHelper.requestPermissions()
            }
        }
    }
}

// Logs the denial of whichever permission prompt is showing and switches it off.
fun denyPermission(
    eventHelper: EventHelper,
    onSetNeedPermissionOff: () -> Unit,
    onSetWidgetPermissionOff: () -> Unit,
    context: LevelContext,
    onSetWidgetOff: () -> Unit,
    onNotNow: () -> Unit,
    onDontAllow: () -> Unit,
    needPermission: MutableState<Boolean>,
    widgetPermission: MutableState<Boolean>,
    researchDialog: MutableState<Boolean>,
    timer: MutableState<Boolean>
):()->Unit{
    return {
        // Because this is an else-if chain, only the first set flag is handled. For example, with
        // needPermission and widgetPermission both true, only the notification denial is logged
        // and acted on.
        if (needPermission.value) {
            eventHelper.buttonClickedEvent(
                "Deny Notification Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            onSetNeedPermissionOff()
            onSetWidgetPermissionOff()
            context.updateCoachNotificationData("", true)
        } else if (widgetPermission.value) {
            eventHelper.buttonClickedEvent(
                "Deny Widget Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            onSetWidgetOff()
            // Every branch ends by calling onSetNeedPermissionOff, so the notification prompt flag
            // is cleared whichever prompt was denied.
            onSetNeedPermissionOff()
        } else if(researchDialog.value){
            eventHelper.buttonClickedEvent(
                "Deny Reminder Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            onNotNow()
            onSetNeedPermissionOff()
        }else if(timer.value){
            eventHelper.buttonClickedEvent(
                "Deny Referral Permission",
                "Coach Notification Sheet",
                "Post Activity")
            onDontAllow()
            onSetNeedPermissionOff()
        }
    }
}
