/*
 * Packages the arguments of one EmojiActionDialog call into a Kotlin two-argument function, so the
 * dialog can be drawn later with whatever Composer is handed in. The constructor captures the
 * values once, and each invoke forwards them unchanged to LevelCustomDialogKt.EmojiActionDialog
 * and returns Unit.
 */
package app.prompt;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.ui.dialogs.DialogEmoji;
import level.game.ui.dialogs.LevelCustomDialogKt;

public final class LevelCustomDialogLambda implements Function2 {
    public final Function0 onConfirm;
    public final Typography typography;
    public final DialogEmoji emoji;
    public final String description;
    public final Function0 onDismiss;
    public final boolean visible;
    public final boolean showCloseButton;
    public final String buttonText;
    public final String title;
    public final String message;

    /**
     * Copies each dialog value into a final field, so every later invoke draws with the same
     * values.
     */
    public LevelCustomDialogLambda(boolean visible, DialogEmoji emoji, Function0 onConfirm, Function0 onDismiss, String title, String message, String buttonText, String description, Typography typography, boolean showCloseButton, int i) {
        this.visible = visible;
        this.emoji = emoji;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.description = description;
        this.typography = typography;
        this.showCloseButton = showCloseButton;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument is only cast to Integer, so a non-Integer throws ClassCastException
        // and null throws NullPointerException before drawing; the flags sent on come from a fixed
        // constant passed through updateChangedFlags, with 0 last.
        LevelCustomDialogKt.EmojiActionDialog(this.visible, emoji, this.onConfirm, onDismiss, title, message, buttonText, description, typography, this.showCloseButton, composer, RecomposeScopeImplKt.updateChangedFlags(918552631), 0);
        return Unit.INSTANCE;
    }
}
