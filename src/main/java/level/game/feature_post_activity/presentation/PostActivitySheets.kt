/*
 * Four permission and feature prompts share one private layout and differ only in their text and
 * the callbacks they pass on. Each sheet fills the whole screen, so the caller decides when it
 * appears and removes it when onAction or onDismiss fires. There are two ways to dismiss: tapping
 * the dimmed backdrop and tapping "Not now", and both call the same onDismiss. The action button
 * calls only onAction, so a caller that wants the sheet gone after the action has to hide it
 * itself.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LevelButton
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme

/** Asks to allow notifications: onAllow starts the permission request, onDismiss declines. */
@Composable
fun NotificationPermissionSheet(onAllow: () -> Unit, onDismiss: () -> Unit) {
    PostActivityPromptSheet(
        title = "Stay on track",
        message = "Allow notifications so we can remind you of your daily practice.",
        actionText = "Allow",
        onAction = onAllow,
        onDismiss = onDismiss
    )
}

/** Offers the streak widget: onAddWidget opens the widget screen, onDismiss declines. */
@Composable
fun WidgetInstallationSheet(onAddWidget: () -> Unit, onDismiss: () -> Unit) {
    PostActivityPromptSheet(
        title = "Keep your streak in sight",
        message = "Add the streak widget to your home screen.",
        actionText = "Add Widget",
        onAction = onAddWidget,
        onDismiss = onDismiss
    )
}

/** Offers a daily reminder: onSetReminder opens the reminder screen, onDismiss declines. */
@Composable
fun ReminderSheet(onSetReminder: () -> Unit, onDismiss: () -> Unit) {
    PostActivityPromptSheet(
        title = "Make it a habit",
        message = "Set a reminder for your next session.",
        actionText = "Set A Reminder",
        onAction = onSetReminder,
        onDismiss = onDismiss
    )
}

/** Offers referring a friend: onRefer opens the referral screen, onDismiss declines. */
@Composable
fun ReferralSheet(onRefer: () -> Unit, onDismiss: () -> Unit) {
    PostActivityPromptSheet(
        title = "Share the calm",
        message = "Invite a friend and earn rewards together.",
        actionText = "Refer Now",
        onAction = onRefer,
        onDismiss = onDismiss
    )
}

/**
 * The shared sheet: a dimmed backdrop (tap = dismiss) with a card at the bottom holding the title,
 * the message, the action button and "Not now" (dismiss).
 */
@Composable
private fun PostActivityPromptSheet(
    title: String,
    message: String,
    actionText: String,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = LevelTheme.colors
    // The backdrop covers the whole screen and its tap dismisses the sheet. BottomCenter places
    // the card at the foot of the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.scrim.copy(alpha = 0.6f))
            .bounceClick { onDismiss() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The empty clickable, with no indication, takes in taps on the card's own area so they
        // never reach the backdrop's dismiss. Without it, a tap on the title or the padding would
        // close the sheet. navigationBarsPadding follows the background, so the card's colour runs
        // down behind the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
                .navigationBarsPadding()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, color = colors.textPrimary, fontSize = 20.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(text = message, color = colors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(20.dp))
            // The button runs only onAction and does not dismiss the sheet itself.
            LevelButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAction,
                text = actionText,
                textColor = Color.White
            )
            Spacer(Modifier.height(12.dp))
            // "Not now" calls the same onDismiss as a backdrop tap, so the caller cannot tell the
            // two apart.
            Text(
                text = "Not now",
                color = colors.textSecondary,
                modifier = Modifier.bounceClick { onDismiss() }
            )
        }
    }
}
