/*
 * Runs when the post-activity screen is closed. It shows at most one follow-up sheet by setting
 * that sheet's visibility state, or calls onProceed when none applies, and then logs a Close
 * click. The sheets are tried in a fixed order: notification, widget, reminder, then referral.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.Unit
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.shouldAskForNotificationPermissions

class PostActivityCloseAction(
    private val permissionsGranted: Boolean,
    private val canAskNotifications: Boolean,
    private val context: Context,
    private val showWidgetSheet: Boolean,
    private val showReminderSheet: Boolean,
    private val showReferralSheet: Boolean,
    private val onProceed: () -> Unit,
    private val eventHelper: EventHelper,
    private val notificationSheetVisible: MutableState<Boolean>,
    private val widgetSheetVisible: MutableState<Boolean>,
    private val reminderSheetVisible: MutableState<Boolean>,
    private val referralSheetVisible: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // When permissionsGranted is true, every sheet is skipped and the screen proceeds
        // directly.
        if (!permissionsGranted) {
            // The notification sheet needs both the caller's flag and the runtime check against
            // the context.
            if (canAskNotifications && shouldAskForNotificationPermissions(
                    context,
                )
            ) {
                notificationSheetVisible.value = true
            } else if (showWidgetSheet) {
                widgetSheetVisible.value = true
            } else if (showReminderSheet) {
                reminderSheetVisible.value = true
            } else if (showReferralSheet) {
                referralSheetVisible.value = true
            } else {
                onProceed()
            }
        } else {
            onProceed()
        }
        // This event is logged on every path, after the choice between a sheet and proceeding.
        eventHelper.buttonClickedEvent(
            "Close",
            "Post Activity"
        )
    }
}
