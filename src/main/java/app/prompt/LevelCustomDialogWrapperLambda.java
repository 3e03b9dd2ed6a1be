/*
 * Packages the arguments of one ExitConfirmDialog call, among them a modifier, three callbacks,
 * extra content, two colors and the caller's flag words, into a Kotlin two-argument function. Each
 * invoke hands the stored values to LevelCustomDialogKt.ExitConfirmDialog in the order the
 * constructor received them, with the supplied Composer inserted before the flag words, and
 * returns Unit.
 */
package app.prompt;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.ui.dialogs.DialogEmoji;
import level.game.ui.dialogs.LevelCustomDialogKt;

public final class LevelCustomDialogWrapperLambda implements Function2 {
    public final Function0 onDismiss;
    public final boolean showCloseButton;
    public final int defaultFlags;
    public final String title;
    public final Modifier modifier;
    public final String buttonText;
    public final boolean visible;
    public final String message;
    /**
     * containerColor and contentColor are Compose colors in their packed long form and are passed
     * through untouched.
     */
    public final long contentColor;
    /**
     * changedFlags, changedFlags2 and defaultFlags are copied from the caller's call and sent on
     * to the dialog on every invoke.
     */
    public final int changedFlags;
    public final Function0 onConfirm;
    public final Typography typography;
    public final String subtitle;
    public final Function0 onExtra;
    public final Function2 content;
    public final int changedFlags2;
    public final DialogEmoji emoji;
    public final long containerColor;

    /**
     * Nothing is validated, so a null argument reaches ExitConfirmDialog unchanged.
     */
    public LevelCustomDialogWrapperLambda(Modifier modifier, boolean visible, DialogEmoji emoji, Function0 onConfirm, Function0 onDismiss, Function0 onExtra, String title, String message, String buttonText, boolean showCloseButton, String subtitle, Typography typography, Function2 content, long containerColor, long contentColor, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.visible = visible;
        this.emoji = emoji;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onExtra = onExtra;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.showCloseButton = showCloseButton;
        this.subtitle = subtitle;
        this.typography = typography;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of changedFlags is forced on before updateChangedFlags, so 4 becomes 5 and 5 stays
        // 5, while changedFlags2 passes through updateChangedFlags as stored and defaultFlags is
        // sent raw. The incoming second argument is only cast to Integer and its value is not
        // read.
        LevelCustomDialogKt.ExitConfirmDialog(this.modifier, visible, emoji, onConfirm, onDismiss, onExtra, title, message, buttonText, this.showCloseButton, subtitle, typography, content, containerColor, contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
