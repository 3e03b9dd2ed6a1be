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
import level.game.level_core.components.EmojiDialogContent
import app.prompt.LevelDialogContentLambda
import app.prompt.LevelCustomDialogWrapperLambda
import level.game.level_core.screens.referral.EmojiDialogLambda
import level.game.level_core.ui.LevelBrand
import unnamed.LocalLevelContext

/**
 * The dialog shows whenever this is composed. visible only gates dismiss requests, not display.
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
    // Back presses and outside taps are ignored while visible is false, so onDismiss runs from
    // them only when visible is true.
    Dialog(onDismissRequest = { if (visible) onDismiss() }) {
        EmojiDialogContent(
            levelContext,
            emoji,
            showCloseButton,
            title,
            message,
            onConfirm,
            buttonText,
            description,
            onDismiss
        )
    }
}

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
    // Same gating as EmojiActionDialog: a dismiss request reaches onDismiss only while visible is
    // true.
    Dialog(onDismissRequest = { if (visible) onDismiss() }) {
        EmojiDialogLambda(
            modifier,
            levelContext,
            emoji,
            showEmoji,
            title,
            message,
            onConfirm,
            buttonText,
            showCloseButton,
            description,
            onDismiss
        )
    }
}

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
    // Loads the bell animation from the app assets. Its value stays null until loading finishes,
    // and the animation state accepts null.
    val notificationPngAsset = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            "ic_bell_anim.json"
        )
    )
    // iterations = 1 plays the bell once instead of looping.
    val notificationCompositionAsset = animateLottieCompositionAsState(
        notificationPngAsset.value,
        iterations = 1
    )

    // Unlike the other dialogs here, dismiss requests are not gated on visible. visible is passed
    // to the content instead.
    Dialog(onDismissRequest = {
        onDismiss.invoke()
    }) {
        LevelDialogContentLambda(
            titleText,
            descriptionText,
            onGrant,
            positiveBtnText,
            visible,
            onDismiss,
            negativeBtnText,
            notificationCompositionAsset,
            notificationPngAsset
        )
    }
}

@Composable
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
    // Back and outside dismissal calls onDismissRequest, which defaults to onDismiss. onDismiss
    // itself goes to the content, so callers can handle the two paths separately.
    Dialog(onDismissRequest = { if (visible) onDismissRequest() }) {
        LevelCustomDialogWrapperLambda(
            modifier,
            emoji,
            onExtra,
            title,
            message,
            containerColor,
            onConfirm,
            buttonText,
            showCloseButton,
            description,
            contentColor,
            onDismiss
        )
    }
}
