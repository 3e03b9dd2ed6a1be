package level.game.ui

import androidx.compose.runtime.Composable
import level.game.level_core.data.EventHelper
import level.game.ui.dialogs.NotificationPermissionDialog
import unnamed.LocalLevelContext

/**
 * The app-wide dialog layer over the main scaffold. The dialogs are showDialogs (DialogsLayout.kt),
 * which is not in the build yet: its dialog bodies (LevelDialogs, AnimatedDialogContent, the feedback
 * dialog) name string resources by number and callback classes that exist nowhere, and about 35
 * LevelContext flags under other names. Until it compiles this layer shows the one dialog whose texts
 * and actions LevelContext holds itself: the prompt of showNotificationPrompt (PaymentDialogLambda kind 2 =
 * LevelDialogContent variant 1); then it calls showDialogs(eventHelper).
 */
@Composable
fun DialogsLayout(eventHelper: EventHelper) {
    val context = LocalLevelContext.current
    // showNotificationPrompt sets showDialogVisible (with its texts and the two actions); the dialog's
    // own buttons close it and run the matching action (the closing classes, CategoryDeselectAction 26/27
    // and DialogDismissAction 17, exist nowhere: GUESS, close first, then the stored action).
    if (context.showDialogVisible.value) {
        NotificationPermissionDialog(
            context.notificationPromptTitle.value,
            context.notificationPromptDescription.value,
            context.notificationPromptPositiveText.value,
            context.notificationPromptNegativeText.value,
            {
                context.showDialogVisible.value = false
                context.negativeAction?.invoke()
            },
            {
                context.showDialogVisible.value = false
                context.positiveAction?.invoke()
            },
            context.notificationPromptVisible.value,
        )
    }
}
