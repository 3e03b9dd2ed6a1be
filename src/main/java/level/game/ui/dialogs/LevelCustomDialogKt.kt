/*
 * Compose dialogs that each draw the private EmojiPromptDialog inside a Dialog window. The public
 * functions map their own titles, labels and callbacks onto its parameters. EmojiActionDialog and
 * VoiceAccessDialog use the brand accent and card border colors. NotificationPermissionDialog
 * shows a Lottie bell instead of an emoji. ExitConfirmDialog lets callers choose both colors and
 * the extra content. EmojiPromptDialog builds a PromptCard, runs it inside a rounded Card and lays
 * an emoji picture over the card's top edge.
 */
@file:JvmName("LevelCustomDialogKt")

package level.game.ui.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.prompt.PromptCard
import com.airbnb.lottie.compose.LottieAnimation
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.emojiBackground
import unnamed.LocalLevelContext

/**
 * An outside dismiss calls onDismiss only while visible is true, but the cancel button calls
 * onDismiss regardless. The description is passed as the cancel label, and showCloseButton is
 * passed as the cancel flag.
 */
@Composable
fun EmojiActionDialog(
    visible: Boolean,
    emoji: DialogEmoji = DialogEmoji.SHOCKED,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    message: String,
    buttonText: String,
    description: String,
    typography: Typography,
    showCloseButton: Boolean,
) {
    val levelContext = LocalLevelContext.current
    Dialog(onDismissRequest = { if (visible) onDismiss() }) {
        EmojiPromptDialog(
            modifier = Modifier,
            emoji = emoji,
            extraContent = null,
            title = title,
            message = message,
            accentColor = LevelBrand.accent,
            onConfirm = onConfirm,
            confirmLabel = buttonText,
            showCancel = showCloseButton,
            cancelLabel = description,
            borderColor = LevelTheme.colors.cardBorder,
            onCancel = onDismiss
        )
    }
}

/**
 * The defaults describe a voice-recognition permission request. Setting showEmoji to false
 * replaces emoji with NONE.
 */
@Composable
fun VoiceAccessDialog(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    emoji: DialogEmoji = DialogEmoji.HAPPY,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String = "Allow access to voice\nrecognition? ",
    message: String = "It will help us translate your voice to search within Swa:aha",
    buttonText: String = "Continue",
    showCloseButton: Boolean = true,
    description: String = "Not Now",
    typography: Typography = MaterialTheme.typography,
    showEmoji: Boolean = true
) {
    val levelContext = LocalLevelContext.current
    Dialog(onDismissRequest = { if (visible) onDismiss() }) {
        EmojiPromptDialog(
            modifier = modifier,
            emoji = if (showEmoji) emoji else DialogEmoji.NONE,
            extraContent = null,
            title = title,
            message = message,
            accentColor = LevelBrand.accent,
            onConfirm = onConfirm,
            confirmLabel = buttonText,
            showCancel = showCloseButton,
            cancelLabel = description,
            borderColor = LevelTheme.colors.cardBorder,
            onCancel = onDismiss
        )
    }
}

/**
 * Unlike the other dialogs here, an outside dismiss calls onDismiss whatever visible is. In this
 * dialog, visible only feeds showCancel.
 */
@Composable
fun NotificationPermissionDialog(
    titleText: String,
    descriptionText: String,
    positiveBtnText: String,
    negativeBtnText: String,
    onDismiss: () -> Unit,
    onGrant: () -> Unit,
    visible: Boolean,
) {
    // The result's value stays null until the asset has loaded.
    val notificationPngAsset = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            "ic_bell_anim.json"
        )
    )
    // With iterations = 1, progress runs from 0 to 1 a single time. The progress lambda below
    // reads it lazily, on each frame, rather than when the dialog is composed.
    val notificationCompositionAsset = animateLottieCompositionAsState(
        notificationPngAsset.value,
        iterations = 1
    )

    Dialog(onDismissRequest = {
        onDismiss.invoke()
    }) {
        // The bell plays once above the texts; the second button (negativeBtnText) is shown
        // while visible.
        EmojiPromptDialog(
            modifier = Modifier,
            emoji = DialogEmoji.NONE,
            extraContent = {
                LottieAnimation(
                    composition = notificationPngAsset.value,
                    progress = { notificationCompositionAsset.progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(120.dp)
                )
            },
            title = titleText,
            message = descriptionText,
            accentColor = LevelBrand.accent,
            onConfirm = onGrant,
            confirmLabel = positiveBtnText,
            showCancel = visible,
            cancelLabel = negativeBtnText,
            borderColor = LevelTheme.colors.cardBorder,
            onCancel = onDismiss
        )
    }
}

/**
 * containerColor is handed to PromptCard as its accent and contentColor as its borderColor, and
 * both default to LevelBrand.black. The outer Card's outline still uses cardBorder. An outside
 * dismiss runs onDismissRequest, while the cancel button always runs onDismiss.
 */
@Composable
@JvmName("ExitConfirmDialog") // Java restart blocks call it by this name
fun ExitConfirmDialog(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    emoji: DialogEmoji = DialogEmoji.SHOCKED,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    // Called when the dialog is dismissed from outside; falls back to onDismiss.
    onDismissRequest: () -> Unit = onDismiss,
    title: String,
    message: String,
    buttonText: String,
    showCloseButton: Boolean,
    description: String = "Exit",
    typography: Typography,
    onExtra: (@Composable () -> Unit)? = null,
    containerColor: Color = LevelBrand.black,
    contentColor: Color = LevelBrand.black,
) {
    // Because of the visible guard, back presses and outside taps do nothing while visible is
    // false.
    Dialog(onDismissRequest = { if (visible) onDismissRequest() }) {
        EmojiPromptDialog(
            modifier = modifier,
            emoji = emoji,
            extraContent = onExtra,
            title = title,
            message = message,
            accentColor = containerColor,
            onConfirm = onConfirm,
            confirmLabel = buttonText,
            showCancel = showCloseButton,
            cancelLabel = description,
            borderColor = contentColor,
            onCancel = onDismiss
        )
    }
}

/**
 * The body of the emoji dialogs: a rounded card (1.5dp cardBorder outline on cardBackground)
 * holding the prompt (PromptCard: extra content, title, message, confirm and optional cancel
 * button), with the emoji's picture (100dp) centred on the card's top edge, half above it.
 */
@Composable
private fun EmojiPromptDialog(
    modifier: Modifier,
    emoji: DialogEmoji,
    extraContent: (@Composable () -> Unit)?,
    title: String,
    message: String,
    accentColor: Color,
    onConfirm: () -> Unit,
    confirmLabel: String,
    showCancel: Boolean,
    cancelLabel: String?,
    borderColor: Color,
    onCancel: () -> Unit,
) {
    // The same modifier goes to PromptCard, the inner Box and the Card, so a caller's padding, for
    // example, is applied at each of these layers. prompt is built first and later applied to the
    // Card's column scope.
    val prompt = PromptCard(modifier, extraContent, title, message, accentColor, onConfirm, confirmLabel, showCancel, cancelLabel, borderColor, onCancel)
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = modifier.align(Alignment.Center)) {
            val shape = RoundedCornerShape(20.dp)
            // Clip, background and border share the one 20dp shape, so the fill and the 1.5dp
            // outline follow the rounded corners.
            Card(
                modifier = modifier
                    .clip(shape)
                    .background(LevelTheme.colors.cardBackground, shape)
                    .border(BorderStroke(1.5.dp, LevelTheme.colors.cardBorder), shape),
                colors = CardDefaults.cardColors(containerColor = LevelTheme.colors.cardBackground)
            ) {
                prompt(this)
            }
            // A y offset of -50dp, half the 100dp size, puts the badge's centre on the card's top
            // edge. Because offset comes after size, the layout size is unchanged and the badge
            // extends above the Box.
            val badge = Modifier
                .align(Alignment.TopCenter)
                .size(100.dp)
                .offset(y = (-50).dp)
            // Corners of 50 percent turn the square 100dp badge into a circle.
            val circle = RoundedCornerShape(50)
            when (emoji) {
                // No picture is drawn for these two, so VoiceAccessDialog's default HAPPY shows
                // nothing.
                DialogEmoji.NONE, DialogEmoji.HAPPY -> Unit
                // The face pictures get a circular emojiBackground fill with 10dp inner padding,
                // while the coin pictures below are only clipped.
                DialogEmoji.SHOCKED -> Image(
                    painter = painterResource(2131231053),
                    contentDescription = "Shocked emoji dialog",
                    modifier = badge.clip(circle).background(emojiBackground, circle).padding(10.dp)
                )
                DialogEmoji.WORRIED -> Image(
                    painter = painterResource(2131231054),
                    contentDescription = "Shocked emoji dialog",
                    modifier = badge.clip(circle).background(emojiBackground, circle).padding(10.dp)
                )
                DialogEmoji.CLAIM_COIN -> Image(
                    painter = painterResource(2131232044),
                    contentDescription = "Claim Coin",
                    modifier = badge.clip(circle)
                )
                DialogEmoji.WITHDRAW_COIN -> Image(
                    painter = painterResource(2131232058),
                    contentDescription = "Withdraw Coin",
                    modifier = badge.clip(circle)
                )
            }
        }
    }
}
