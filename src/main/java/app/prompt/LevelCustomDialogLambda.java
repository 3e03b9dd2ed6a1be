package app.prompt;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.ui.dialogs.DialogEmoji;
import level.game.ui.dialogs.LevelCustomDialogKt;

/**
 * Restartable wrapper that calls EmojiActionDialog again with the arguments captured at
 * construction. The trailing int constructor argument is not stored.
 */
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

    public LevelCustomDialogLambda(boolean z, DialogEmoji dialogEmoji, Function0 function0, Function0 function02, String str, String str2, String str3, String str4, Typography typography, boolean z2, int i) {
        this.visible = z;
        this.emoji = dialogEmoji;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.title = str;
        this.message = str2;
        this.buttonText = str3;
        this.description = str4;
        this.typography = typography;
        this.showCloseButton = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are used only for the Integer cast above, which throws on a
        // non-Integer. The same fixed value is passed on every call.
        LevelCustomDialogKt.EmojiActionDialog(this.visible, emoji, this.onConfirm, onDismiss, title, message, buttonText, description, typography, this.showCloseButton, composer, RecomposeScopeImplKt.updateChangedFlags(918552631), 0);
        return Unit.INSTANCE;
    }
}
