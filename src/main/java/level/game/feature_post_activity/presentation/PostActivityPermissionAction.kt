/*
 * Handles the allow button of a shared permission sheet. It checks four MutableState flags in
 * order (notification, widget, reminder, referral) and acts only on the first one that is true.
 * For that flag it logs a click event and then either requests runtime permissions or calls the
 * matching callback. When no flag is set, nothing happens. Because an earlier true flag wins, a
 * later sheet's flag is acted on only while every earlier flag is false.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.Unit
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.extensions.addWidget

class PostActivityPermissionAction(
    private val eventHelper: EventHelper,
    private val permissionHelper: RuntimePermissionHelper,
    private val onWidgetPermission: () -> Unit,
    private val context: Context,
    private val onReminderPermission: () -> Unit,
    private val onReferralPermission: () -> Unit,
    private val notificationPermissionNeeded: MutableState<Boolean>,
    private val widgetPermissionNeeded: MutableState<Boolean>,
    private val widgetCount: MutableIntState,
    private val widgetShown: MutableState<Boolean>,
    private val widgetPromptShown: MutableState<Boolean>,
    private val reminderNeeded: MutableState<Boolean>,
    private val referralNeeded: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        if (notificationPermissionNeeded.value) {
            eventHelper.buttonClickedEvent(
                "Allow Notification Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            permissionHelper.requestPermissions()
        } else if (widgetPermissionNeeded.value) {
            eventHelper.buttonClickedEvent(
                "Allow Widget Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            onWidgetPermission()
            // The add-widget flow starts only when the count is zero and widgetShown is false.
            // widgetPromptShown is set to true before addWidget is called.
            if (widgetCount.intValue == 0 && !widgetShown.value) {
                widgetPromptShown.value = true
                addWidget(
                    context,
                )
            }
        } else if (reminderNeeded.value) {
            eventHelper.buttonClickedEvent(
                "Allow Reminder Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            onReminderPermission()
        } else if (referralNeeded.value) {
            // Only the referral branch clears its own flag, so a repeated tap with no other flag
            // set does nothing.
            referralNeeded.value = false
            eventHelper.buttonClickedEvent(
                "Allow Referral Permission",
                "Coach Notification Sheet",
                "Post Activity"
            )
            onReferralPermission()
        }
    }
}
